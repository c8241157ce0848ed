/*
 * Represents one message for display as an immutable value: sender, delivery status, visibility,
 * self-deletion timing, text with its mentions, at most one asset and its reactions. Mention is
 * serializable so that MessageMapper can decode the mentions JSON column into a list of it.
 * reactions holds an Int for each reaction key, and selfReactions holds the keys that belong to
 * the self user.
 */
package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * A message as the MessageDetailsView shows it, with its text, asset and reactions. The enums
 * below are stored by name in the message tables.
 */
@Suppress("LongParameterList")
data class MessageEntity(
    val id: String,
    val conversationId: QualifiedIDEntity,
    val contentType: ContentType,
    val date: Instant,
    val senderUserId: QualifiedIDEntity,
    val senderClientId: String?,
    val senderName: String?,
    val status: Status,
    val readCount: Long,
    val editDate: Instant?,
    val visibility: Visibility,
    val expectsReadConfirmation: Boolean,
    val expireAfterMs: Long?,
    val selfDeletionEndDate: Instant?,
    val isSelfMessage: Boolean,
    val text: String?,
    val mentions: List<Mention>,
    val quotedMessageId: String?,
    val assetId: String?,
    val assetName: String?,
    val assetMimeType: String?,
    val assetSize: Long?,
    val reactions: Map<String, Int>,
    val selfReactions: Set<String>
) {
    /** A mention of [userId] over [length] characters of the text from [start]. */
    @Serializable
    data class Mention(
        val start: Int,
        val length: Int,
        val userId: QualifiedIDEntity
    )

    /**
     * This one set covers both user content, such as TEXT, ASSET and LOCATION, and system events,
     * such as MEMBER_CHANGE or CONVERSATION_RENAMED. MessageMapper passes the value through
     * unchanged for both the main message and the quoted message.
     */
    enum class ContentType {
        TEXT,
        ASSET,
        KNOCK,
        MEMBER_CHANGE,
        MISSED_CALL,
        RESTRICTED_ASSET,
        CONVERSATION_RENAMED,
        UNKNOWN,
        FAILED_DECRYPTION,
        REMOVED_FROM_TEAM,
        CRYPTO_SESSION_RESET,
        NEW_CONVERSATION_RECEIPT_MODE,
        CONVERSATION_RECEIPT_MODE_CHANGED,
        HISTORY_LOST,
        HISTORY_LOST_PROTOCOL_CHANGED,
        CONVERSATION_MESSAGE_TIMER_CHANGED,
        CONVERSATION_CREATED,
        MLS_WRONG_EPOCH_WARNING,
        CONVERSATION_DEGRADED_MLS,
        CONVERSATION_DEGRADED_PROTEUS,
        CONVERSATION_VERIFIED_MLS,
        CONVERSATION_VERIFIED_PROTEUS,
        COMPOSITE,
        FEDERATION,
        CONVERSATION_PROTOCOL_CHANGED,
        CONVERSATION_PROTOCOL_CHANGED_DURING_CALL,
        CONVERSATION_STARTED_UNVERIFIED_WARNING,
        LOCATION,
        LEGAL_HOLD
    }

    enum class Status { PENDING, SENT, DELIVERED, READ, FAILED }

    /**
     * The entity keeps every message visibility, so any filtering of DELETED, HIDDEN or REMOVED
     * messages happens wherever these entities are used.
     */
    enum class Visibility { VISIBLE, DELETED, HIDDEN, REMOVED }

    enum class MemberChangeType { ADDED, REMOVED, CREATED, FAILED_TO_ADD, REMOVED_FROM_TEAM }

    enum class FederationType { DELETE, CONNECTION_REMOVED }

    /**
     * These values tell a change for the whole conversation apart from a change for some members;
     * the member list arrives as a separate column in the view.
     */
    enum class LegalHoldType { ENABLED_FOR_CONVERSATION, DISABLED_FOR_CONVERSATION, ENABLED_FOR_MEMBERS, DISABLED_FOR_MEMBERS }

    enum class DownloadStatus {
        NOT_DOWNLOADED, DOWNLOAD_IN_PROGRESS, FAILED_DOWNLOAD, SAVED_INTERNALLY, SAVED_EXTERNALLY, NOT_FOUND
    }

    /**
     * Has fewer states than DownloadStatus; it has nothing to match NOT_FOUND or the two SAVED
     * states.
     */
    enum class UploadStatus { NOT_UPLOADED, UPLOAD_IN_PROGRESS, FAILED_UPLOAD, UPLOADED }
}
