/*
 * Maps one row of the select-by-handle-and-connection-state query onto a result of type T chosen
 * by the caller. Each call to invoke pulls columns 0 through 20 from the cursor by position and
 * runs the typed columns through the matching adapter on queries.UserAdapter. It then forwards the
 * 21 values to mapper. Supplying SelectByHandleAndConnectionStateRowMapper as mapper produces
 * UserDetails rows.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity.State
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant

/**
 * queries is used only for its UserAdapter column adapters, while mapper sees the decoded values
 * in the query's column order.
 */
public class SelectByHandleAndConnectionStateCursorMapper<T : Any>(
  private val mapper: (
    QualifiedIDEntity,
    String?,
    String?,
    String?,
    String?,
    Int,
    String?,
    State,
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
    Long,
  ) -> T,
  private val queries: UsersQueries,
) : (SqlCursor) -> T {
  /**
   * Non-null columns are forced with !!, so a NULL in, say, column 11 fails with
   * NullPointerException. Nullable ones go through ?.let, so a NULL in column 12 gives a null bot
   * service. Column 15 is read as Long and decoded to Instant only when it is present; otherwise
   * expires_at is null.
   */
  public override fun invoke(cursor: SqlCursor): T = mapper(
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
    cursor.getLong(20)!!,
  )
}
