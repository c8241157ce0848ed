/*
 * Defines the user domain models and maps UserDetails database rows into them, plus two enums back
 * to their entity forms. Every enum mapping goes by constant name through valueOf, so each enum
 * here must keep the same names as its entity counterpart.
 */
package com.dorrotra.kalium.logic.data.user

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.persistence.UserDetails
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity

/** Where the self user stands with another user. */
enum class ConnectionState {
    /**
     * Names must match ConnectionEntity.State one for one. toDao and toOtherUser convert by name,
     * and valueOf throws IllegalArgumentException on a name missing on either side.
     */
    NOT_CONNECTED, PENDING, SENT, BLOCKED, IGNORED, CANCELLED, MISSING_LEGALHOLD_CONSENT, ACCEPTED
}

/** The availability a user shows the others. */
enum class UserAvailabilityStatus { NONE, AVAILABLE, BUSY, AWAY }

/** The kind of account a user has, as the self user's team sees it. */
enum class UserType { STANDARD, ADMIN, OWNER, EXTERNAL, FEDERATED, GUEST, SERVICE, NONE }

/** The signed-in account's own user. */
data class SelfUser(
    val id: QualifiedID,
    val name: String?,
    val handle: String?,
    val email: String?,
    val accentId: Int,
    val teamId: String?,
    val availabilityStatus: UserAvailabilityStatus,
    val previewPicture: QualifiedID?
)

/** Another user the account's database knows. */
data class OtherUser(
    val id: QualifiedID,
    val name: String?,
    val handle: String?,
    val email: String?,
    val accentId: Int,
    val teamId: String?,
    val connectionStatus: ConnectionState,
    val availabilityStatus: UserAvailabilityStatus,
    val userType: UserType,
    val deleted: Boolean,
    val previewPicture: QualifiedID?,
    val activeOneOnOneConversationId: QualifiedID?
)

/**
 * Drops the row's connection status, user type, deletion flag and one-on-one conversation. A null
 * preview asset stays null.
 */
internal fun UserDetails.toSelfUser() = SelfUser(
    qualified_id.toModel(), name, handle, email, accent_id, team,
    UserAvailabilityStatus.valueOf(user_availability_status.name), preview_asset_id?.toModel()
)

/**
 * Keeps every field toSelfUser drops. The active one-on-one conversation id stays null when the
 * row has none.
 */
internal fun UserDetails.toOtherUser() = OtherUser(
    qualified_id.toModel(), name, handle, email, accent_id, team, ConnectionState.valueOf(connection_status.name),
    UserAvailabilityStatus.valueOf(user_availability_status.name), UserType.valueOf(user_type.name), deleted,
    preview_asset_id?.toModel(), active_one_on_one_conversation_id?.toModel()
)

/**
 * Throws IllegalArgumentException if UserAvailabilityStatusEntity lacks a constant of the same
 * name.
 */
internal fun UserAvailabilityStatus.toDao() = UserAvailabilityStatusEntity.valueOf(name)
internal fun ConnectionState.toDao() = ConnectionEntity.State.valueOf(name)
