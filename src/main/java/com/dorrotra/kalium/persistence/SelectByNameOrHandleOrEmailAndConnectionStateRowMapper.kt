/*
 * Creates UserDetails from the 21 already-decoded values of the
 * name-or-handle-or-email-and-connection-state search. Its function type is identical to the
 * mapper parameter of SelectByNameOrHandleOrEmailAndConnectionStateCursorMapper, so it can serve
 * as the UserDetails mapper there. Every argument is forwarded unchanged.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity.State
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant

public object SelectByNameOrHandleOrEmailAndConnectionStateRowMapper : (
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
) -> UserDetails {
  /**
   * The argument list mirrors the parameter list one-to-one by position, so UserDetails must
   * declare its parameters in the same order. For example, connection_status is the eighth value
   * and comes from cursor column 7.
   */
  public override fun invoke(
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: State,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    hasIncompleteMetadata: Boolean,
    expires_at: Instant?,
    defederated: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    isProteusVerified: Long,
    isUnderLegalHold: Long,
  ): UserDetails = UserDetails(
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
    hasIncompleteMetadata,
    expires_at,
    defederated,
    supported_protocols,
    active_one_on_one_conversation_id,
    isProteusVerified,
    isUnderLegalHold,
  )
}
