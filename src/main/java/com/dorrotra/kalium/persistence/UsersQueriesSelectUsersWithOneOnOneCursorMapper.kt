/*
 * Decodes one row of a 19-column user query and passes the values, in column order, to a
 * caller-supplied mapper. It reads the same first 19 columns as the team cursor mapper but stops
 * before the two trailing Long columns. Adapter-backed columns are decoded through
 * queries.UserAdapter. Its mapper type matches UsersQueriesSelectUsersWithOneOnOneFactory, which
 * builds User.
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
 * The 19 positional parameters line up with cursor indexes 0 to 18, so a select list that differs
 * in order or count breaks this mapping.
 */
internal class UsersQueriesSelectUsersWithOneOnOneCursorMapper(
  private val mapper: (
    QualifiedIDEntity,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    Int,
    kotlin.String?,
    ConnectionEntity.State,
    QualifiedIDEntity?,
    QualifiedIDEntity?,
    UserAvailabilityStatusEntity,
    UserTypeEntity,
    BotIdEntity?,
    kotlin.Boolean,
    kotlin.Boolean,
    Instant?,
    kotlin.Boolean,
    Set<SupportedProtocolEntity>?,
    QualifiedIDEntity?
  ) -> Any,
  private val queries: UsersQueries
) : Function1<SqlCursor, Any> {
  /**
   * Index 18 is nullable, so a user with no active one-on-one conversation reaches the mapper as
   * null. Columns read with !!, such as 0 and 7, throw on NULL.
   */
  public override operator fun invoke(cursor_: SqlCursor): Any = mapper(
    queries.UserAdapter.qualified_idAdapter.decode(cursor_.getString(0)!!),
    cursor_.getString(1),
    cursor_.getString(2),
    cursor_.getString(3),
    cursor_.getString(4),
    queries.UserAdapter.accent_idAdapter.decode(cursor_.getLong(5)!!),
    cursor_.getString(6),
    queries.UserAdapter.connection_statusAdapter.decode(cursor_.getString(7)!!),
    cursor_.getString(8)?.let { queries.UserAdapter.preview_asset_idAdapter.decode(it) },
    cursor_.getString(9)?.let { queries.UserAdapter.complete_asset_idAdapter.decode(it) },
    queries.UserAdapter.user_availability_statusAdapter.decode(cursor_.getString(10)!!),
    queries.UserAdapter.user_typeAdapter.decode(cursor_.getString(11)!!),
    cursor_.getString(12)?.let { queries.UserAdapter.bot_serviceAdapter.decode(it) },
    cursor_.getBoolean(13)!!,
    cursor_.getBoolean(14)!!,
    cursor_.getLong(15)?.let { queries.UserAdapter.expires_atAdapter.decode(it) },
    cursor_.getBoolean(16)!!,
    cursor_.getString(17)?.let { queries.UserAdapter.supported_protocolsAdapter.decode(it) },
    cursor_.getString(18)?.let { queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(it)
        }
  )
}
