/*
 * Converts the current cursor row of a client query into a caller-chosen type T by decoding twelve
 * columns by fixed position and passing them, in order, to the supplied mapper function.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity
import kotlinx.datetime.Instant

internal class ClientsQueriesSelectAllClientsByConversationCursorMapper<T : Any>(
    private val mapper: (QualifiedIDEntity, String, DeviceTypeEntity?, Boolean, Boolean, ClientTypeEntity?, Instant?, String?, String?, Instant?, Map<String, String>?, Boolean) -> T,
    private val ClientAdapter: Client.Adapter
) : (SqlCursor) -> T {
  /**
   * Columns 0, 1, 3, 4 and 11 are asserted non-null, so a NULL there throws NullPointerException.
   * A NULL in any other column reaches mapper as null without calling its adapter. Columns 6 and 9
   * are read as Long and decoded to Instant.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2)?.let { ClientAdapter.device_typeAdapter.decode(it) },
    cursor.getBoolean(3)!!,
    cursor.getBoolean(4)!!,
    cursor.getString(5)?.let { ClientAdapter.client_typeAdapter.decode(it) },
    cursor.getLong(6)?.let { ClientAdapter.registration_dateAdapter.decode(it) },
    cursor.getString(7),
    cursor.getString(8),
    cursor.getLong(9)?.let { ClientAdapter.last_activeAdapter.decode(it) },
    cursor.getString(10)?.let { ClientAdapter.mls_public_keysAdapter.decode(it) },
    cursor.getBoolean(11)!!
  )
}
