/*
 * Holds one result row that combines connection fields with per-user fields as a Kotlin data
 * class, so rows compare by value and can be copied with changed properties. It has no methods of
 * its own, and callers read its properties directly.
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
 * The first seven properties are non-null, while should_notify and every property after it are
 * nullable, so a row can carry connection data with none of the later fields set, and callers must
 * null-check them.
 */
data class SelectConnectionsForNotification(
    val from_id: String,
    val conversation_id: String,
    val qualified_conversation: QualifiedIDEntity,
    val to_id: String,
    val last_update_date: Instant,
    val qualified_to: QualifiedIDEntity,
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
