/*
 * Holds one connection request as a single flat, immutable record: the connection's own sender,
 * recipient, conversation, status and update time, followed by profile details of a user. Every
 * connection field is required. Every profile field is nullable, so a record can carry a
 * connection with no user details at all.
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
 * As a data class, two records are equal only when every field matches, with supported_protocols
 * compared as set contents regardless of order.
 */
public data class SelectConnectionRequests(
    public val from_id: String,
    public val conversation_id: String,
    public val qualified_conversation: QualifiedIDEntity,
    public val to_id: String,
    public val last_update_date: Instant,
    public val qualified_to: QualifiedIDEntity,
    public val status: ConnectionEntity.State,
    public val should_notify: Boolean?,
    public val qualified_id: QualifiedIDEntity?,
    public val name: String?,
    public val handle: String?,
    public val email: String?,
    public val phone: String?,
    public val accent_id: Int?,
    public val team: String?,
    public val connection_status: ConnectionEntity.State?,
    public val preview_asset_id: QualifiedIDEntity?,
    public val complete_asset_id: QualifiedIDEntity?,
    public val user_availability_status: UserAvailabilityStatusEntity?,
    public val user_type: UserTypeEntity?,
    public val bot_service: BotIdEntity?,
    public val deleted: Boolean?,
    public val incomplete_metadata: Boolean?,
    public val expires_at: Instant?,
    public val defederated: Boolean?,
    public val supported_protocols: Set<SupportedProtocolEntity>?,
    public val active_one_on_one_conversation_id: QualifiedIDEntity?,
)
