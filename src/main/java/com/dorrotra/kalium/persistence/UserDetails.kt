/*
 * Holds one user's stored details as an immutable value: their qualified id and optional contact
 * fields, team, connection state, avatar asset ids, availability, user type, optional bot service,
 * status flags, optional expiry time, supported protocols, active one-on-one conversation id, and
 * two Long-typed fields.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant

/**
 * The suppression silences the ConstructorParameterNaming check for these snake_case names. As a
 * data class, equality, hashCode and copy cover all 21 properties. A null supported_protocols is
 * distinct from an empty set.
 */
@Suppress("ConstructorParameterNaming")
public data class UserDetails(
    public val qualified_id: QualifiedIDEntity,
    public val name: String?,
    public val handle: String?,
    public val email: String?,
    public val phone: String?,
    public val accent_id: Int,
    public val team: String?,
    public val connection_status: ConnectionEntity.State,
    public val preview_asset_id: QualifiedIDEntity?,
    public val complete_asset_id: QualifiedIDEntity?,
    public val user_availability_status: UserAvailabilityStatusEntity,
    public val user_type: UserTypeEntity,
    public val bot_service: BotIdEntity?,
    public val deleted: Boolean,
    public val incomplete_metadata: Boolean,
    public val expires_at: Instant?,
    public val defederated: Boolean,
    public val supported_protocols: Set<SupportedProtocolEntity>?,
    public val active_one_on_one_conversation_id: QualifiedIDEntity?,
    public val is_proteus_verified: Long,
    public val is_under_legal_hold: Long
)
