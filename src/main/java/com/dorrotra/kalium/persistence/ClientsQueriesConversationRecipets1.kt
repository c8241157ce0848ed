/*
 * Turns one row of a client result set into a value of the caller's type T. Twelve columns are
 * read by position. The stored forms of user id, device type, client type, both dates and the key
 * map are decoded through the ClientAdapter held by the ClientsQueries instance. The decoded
 * values then go to the mapper in column order.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity

import kotlinx.datetime.Instant

private class ClientsQueriesConversationRecipets1<out T : Any>(
  private val mapper: (
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    model: String?,
    label: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean,
  ) -> T,
  private val queries: ClientsQueries,
) : Function1<SqlCursor, T> {
  /**
   * Columns 0, 1, 3, 4 and 11 are asserted non-null, so a NULL in any of them throws. The other
   * columns pass null straight through without calling their adapter.
   */
  public override fun invoke(cursor: SqlCursor): T = mapper(
    queries.ClientAdapter.user_idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2)?.let { queries.ClientAdapter.device_typeAdapter.decode(it) },
    cursor.getBoolean(3)!!,
    cursor.getBoolean(4)!!,
    cursor.getString(5)?.let { queries.ClientAdapter.client_typeAdapter.decode(it) },
    cursor.getLong(6)?.let { queries.ClientAdapter.registration_dateAdapter.decode(it) },
    cursor.getString(7),
    cursor.getString(8),
    cursor.getLong(9)?.let { queries.ClientAdapter.last_activeAdapter.decode(it) },
    cursor.getString(10)?.let { queries.ClientAdapter.mls_public_keysAdapter.decode(it) },
    cursor.getBoolean(11)!!
  )
}
