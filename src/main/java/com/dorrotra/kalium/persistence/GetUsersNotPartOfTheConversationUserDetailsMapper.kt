/*
 * Packs the 21 decoded user columns into a UserDetails. Its parameter list matches the user cursor
 * mapper's, so it can be handed to that mapper as its mapper.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlin.jvm.functions.Function21
import kotlinx.datetime.Instant

/**
 * This is a stateless singleton, so one shared instance serves every call. Implementing Function21
 * lets it stand wherever a 21-argument function returning UserDetails is expected.
 */
@Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
internal object GetUsersNotPartOfTheConversationUserDetailsMapper : Function21<QualifiedIDEntity, String?, String?, String?, String?, Int, String?, ConnectionEntity.State, QualifiedIDEntity?, QualifiedIDEntity?, UserAvailabilityStatusEntity, UserTypeEntity, BotIdEntity?, Boolean, Boolean, Instant?, Boolean, Set<SupportedProtocolEntity>?, QualifiedIDEntity?, Long, Long, UserDetails> {
  /**
   * Forwards every argument unchanged and in the same order to the UserDetails constructor, with
   * no checks, defaults or conversions. Reordering parameters here or in UserDetails would
   * silently swap same-typed values, such as the four String? values after qualified_id or flag1
   * and flag2.
   */
  override fun invoke(
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accentId: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAsset: QualifiedIDEntity?,
    completeAsset: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    botService: BotIdEntity?,
    flag1: Boolean,
    flag2: Boolean,
    expiresAt: Instant?,
    flag3: Boolean,
    supportedProtocols: Set<SupportedProtocolEntity>?,
    activeOneOnOneConversationId: QualifiedIDEntity?,
    sequence: Long,
    revision: Long,
  ): UserDetails = UserDetails(
    qualified_id,
    name,
    handle,
    email,
    phone,
    accentId,
    team,
    connection_status,
    previewAsset,
    completeAsset,
    user_availability_status,
    user_type,
    botService,
    flag1,
    flag2,
    expiresAt,
    flag3,
    supportedProtocols,
    activeOneOnOneConversationId,
    sequence,
    revision
  )
}
