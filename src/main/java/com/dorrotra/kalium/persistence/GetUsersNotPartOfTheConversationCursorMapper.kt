/*
 * Turns one row of a user query result into a value of the caller's type T. invoke reads 21
 * columns by position and decodes the typed ones through the adapters on queries.UserAdapter. It
 * then passes every value, in index order, to the mapper function. The column index, the adapter
 * and the mapper parameter position must all line up, so any change to the query's column list
 * must be matched here and in the mapper.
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
 * The mapper's parameter types fix how each column is read. queries is used only to reach its
 * UserAdapter, which holds the decoder for each non-plain column.
 */
@Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
internal class GetUsersNotPartOfTheConversationCursorMapper<out T : Any>(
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
   * Columns read with !! must be non-null in the row, or a NullPointerException is thrown.
   * Nullable columns skip their adapter through ?.let and pass null straight on. For example, a
   * row with no value in column 8 gives null at mapper position 8 and makes no decode call.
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
