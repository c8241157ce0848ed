package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant

/**
 * One row pairs a connection with its receiver's user data. The seven connection fields are
 * non-null, but every user field from should_notify onward is nullable, so a row can carry no user
 * details at all; callers must handle that. status and connection_status are separate fields, and
 * nothing here makes them agree.
 */
data class SelectConnectionRequestByUser (
    /**
     * The ID of the connection initiator.
     */
    val from_id: String,
    /**
     * The ID of the conversation with the connection receiver.
     */
    val conversation_id: String,
    /**
     * The qualified ID of the conversation with the connection receiver.
     */
    val qualified_conversation: QualifiedIDEntity,
    /**
     * The ID of the connection receiver.
     */
    val to_id: String,
    /**
     * The date-time of the last update.
     */
    val last_update_date: Instant,
    /**
     * The qualified user ID of the connection receiver.
     */
    val qualified_to: QualifiedIDEntity,
    /**
     * The status of the connection.
     */
    val status: ConnectionEntity.State,
    val should_notify: Boolean?,
    val qualified_id: QualifiedIDEntity?,
    val name: String?,
    val handle: String?,
    val email: String?,
    val phone: String?,
    val accent_id: Int?,
    val team: String?,
    val connection_status: ConnectionEntity.State?,
    val preview_asset_id: QualifiedIDEntity?,
    val complete_asset_id: QualifiedIDEntity?,
    val user_availability_status: UserAvailabilityStatusEntity?,
    val user_type: UserTypeEntity?,
    val bot_service: BotIdEntity?,
    val deleted: Boolean?,
    val incomplete_metadata: Boolean?,
    val expires_at: Instant?,
    val defederated: Boolean?,
    val supported_protocols: Set<SupportedProtocolEntity>?,
    val active_one_on_one_conversation_id: QualifiedIDEntity?
)
