/*
 * Builds a User from the 19 decoded columns that UsersQueriesSelectUsersWithOneOnOneCursorMapper
 * produces, passing them through unchanged. It is a Function19 with the same argument types as
 * that mapper's parameter, so it can be handed to it directly to yield typed User rows.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlin.jvm.functions.Function19
import kotlinx.datetime.Instant

/**
 * Held as an object, so it carries no state and any number of queries can reuse it.
 */
internal object UsersQueriesSelectUsersWithOneOnOneFactory : Function19<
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
    User> {
  /**
   * Arguments flow to User by position. Unlike UserDetails, User takes no created_at or
   * updated_at, so the 19-column cursor mapper supplies everything it needs.
   */
  public override operator fun invoke(
    qualified_id: QualifiedIDEntity,
    name: kotlin.String?,
    handle: kotlin.String?,
    email: kotlin.String?,
    phone: kotlin.String?,
    accent_id: Int,
    team: kotlin.String?,
    connection_status: ConnectionEntity.State,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: kotlin.Boolean,
    has_incomplete_metadata: kotlin.Boolean,
    expires_at: Instant?,
    is_part_of_team: kotlin.Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
  ): User = User(
    qualified_id,
    name,
    handle,
    email,
    phone,
    accent_id,
    team,
    connection_status,
    preview_asset_id,
    complete_asset_id,
    user_availability_status,
    user_type,
    bot_service,
    deleted,
    has_incomplete_metadata,
    expires_at,
    is_part_of_team,
    supported_protocols,
    active_one_on_one_conversation_id
  )
}
