/*
 * Builds a UserDetails from the 21 decoded all-users columns. The argument order matches the
 * cursor mapper's mapper parameter, so this object can be supplied as that mapper.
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
 * A single stateless instance whose Function21 type lets it be passed anywhere a matching
 * 21-argument function is expected.
 */
@Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")
internal object SelectAllUsersUserDetailsMapper : Function21<QualifiedIDEntity, String?, String?, String?, String?, Int, String?, ConnectionEntity.State, QualifiedIDEntity?, QualifiedIDEntity?, UserAvailabilityStatusEntity, UserTypeEntity, BotIdEntity?, Boolean, Boolean, Instant?, Boolean, Set<SupportedProtocolEntity>?, QualifiedIDEntity?, Long, Long, UserDetails> {
  /**
   * Hands each argument unchanged and in order to the UserDetails constructor. Nulls stay null and
   * nothing is validated. Because many neighbouring parameters share a type, a reordering here or
   * in UserDetails still compiles but mixes up fields.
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
