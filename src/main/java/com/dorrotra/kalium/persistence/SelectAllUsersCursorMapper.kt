/*
 * Maps one row of an all-users result to a caller-chosen value T. It reads 21 columns by fixed
 * index and decodes qualified IDs, enums, timestamps and protocol sets through
 * queries.UserAdapter. The decoded values go, in index order, to the mapper function. Query column
 * order, adapter choice and mapper parameter order must stay in step, or values land in the wrong
 * parameters or fail to decode.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant

/**
 * mapper decides the output type from the decoded columns. queries is read only for its
 * UserAdapter decoders.
 */
@Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
internal class SelectAllUsersCursorMapper<out T : Any>(
    private val mapper: (
         QualifiedIDEntity,
         String?,
         String?,
         String?,
         String?,
         Int,
         String?,
         ConnectionEntity.State,
         QualifiedIDEntity?,
         QualifiedIDEntity?,
         UserAvailabilityStatusEntity,
         UserTypeEntity,
         BotIdEntity?,
         Boolean,
         Boolean,
         Instant?,
         Boolean,
         Set<SupportedProtocolEntity>?,
         QualifiedIDEntity?,
         Long,
        Long
    ) -> T,
    private val queries: UsersQueries
) : (SqlCursor) -> T {
  /**
   * Any !! column that holds null makes the whole row fail with a NullPointerException. Nullable
   * columns use ?.let, so a null skips decoding and reaches the mapper as null. For example, an
   * empty column 15 gives a null Instant instead of a call to expires_atAdapter.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    queries.UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1),
    cursor.getString(2),
    cursor.getString(3),
    cursor.getString(4),
    queries.UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
    cursor.getString(6),
    queries.UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
    cursor.getString(8)?.let { queries.UserAdapter.preview_asset_idAdapter.decode(it) },
    cursor.getString(9)?.let { queries.UserAdapter.complete_asset_idAdapter.decode(it) },
    queries.UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
    queries.UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
    cursor.getString(12)?.let { queries.UserAdapter.bot_serviceAdapter.decode(it) },
    cursor.getBoolean(13)!!,
    cursor.getBoolean(14)!!,
    cursor.getLong(15)?.let { queries.UserAdapter.expires_atAdapter.decode(it) },
    cursor.getBoolean(16)!!,
    cursor.getString(17)?.let { queries.UserAdapter.supported_protocolsAdapter.decode(it) },
    cursor.getString(18)?.let { queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
    cursor.getLong(19)!!,
    cursor.getLong(20)!!
  )
}
