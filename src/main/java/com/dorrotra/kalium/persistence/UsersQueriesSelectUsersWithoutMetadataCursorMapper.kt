/*
 * Decodes one row of a 21-column user query, laid out like the team query's row, into typed values
 * handed in order to a caller-supplied mapper. Columns backed by queries.UserAdapter are decoded
 * through it, the nullable ones only when present. The remaining text and Long columns pass
 * through raw. Because its mapper type matches UsersQueriesSelectUsersByTeamFactory, that factory
 * can turn these rows into UserDetails.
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
 * The mapper's 21 parameters correspond one-to-one with cursor indexes 0 to 20, including the two
 * trailing Long columns.
 */
internal class UsersQueriesSelectUsersWithoutMetadataCursorMapper(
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
    QualifiedIDEntity?,
    kotlin.Long,
    kotlin.Long
  ) -> Any,
  private val queries: UsersQueries
) : Function1<SqlCursor, Any> {
  /**
   * Each !! column, for example 14 or 19, throws NullPointerException if the row holds NULL there.
   * A NULL in column 15 instead yields a null expiry Instant without calling expires_atAdapter.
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
        },
    cursor_.getLong(19)!!,
    cursor_.getLong(20)!!
  )
}
