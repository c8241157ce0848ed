/*
 * Holds the conversation-list models and the mapping from the database's list rows into them. A
 * ConversationDetailsWithEventsEntity is read through its conversation view. Ids and enums are
 * converted by name, and the stored muted status is narrowed to three states. Unread counts and
 * the last message are copied field by field. MutedConversationStatus also maps back so that the
 * self user's choice can be written to storage.
 */
package com.dorrotra.kalium.logic.data.conversation

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.user.ConnectionState
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus
import com.dorrotra.kalium.persistence.dao.conversation.ConversationDetailsWithEventsEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant

/** The kinds of conversation. */
enum class ConversationType { SELF, ONE_ON_ONE, GROUP, CONNECTION_PENDING }

/** What the self user is notified of in a conversation. */
enum class MutedConversationStatus { AllAllowed, OnlyMentionsAndRepliesAllowed, AllMuted }

/** The events of a conversation the self user has not seen yet. */
data class UnreadEventCount(val messages: Long, val mentions: Long, val replies: Long, val knocks: Long, val missedCalls: Long)

/** The latest message of a conversation, as the list shows it. */
data class LastMessagePreview(
    val senderName: String?,
    val isSelfMessage: Boolean,
    val text: String?,
    val assetMimeType: String?,
    val date: Instant?
)

/**
 * A conversation of the conversation list: its details, what is unread in it, and its last message
 * (none for an archived conversation).
 */
data class ConversationDetailsWithEvents(
    val id: QualifiedID,
    val name: String?,
    val type: ConversationType,
    val isChannel: Boolean,
    val otherUserId: QualifiedID?,
    val otherUserAvailability: UserAvailabilityStatus?,
    val connectionState: ConnectionState?,
    val accentId: Int,
    val mutedStatus: MutedConversationStatus,
    val archived: Boolean,
    val isFavorite: Boolean,
    val folder: ConversationFolder?,
    val unreadEvents: UnreadEventCount,
    val hasNewActivitiesToShow: Boolean,
    val lastMessage: LastMessagePreview?,
    val lastModifiedDate: Instant?,
    val interactionEnabled: Boolean
)

/**
 * The database has four muted states and the model three, so MENTIONS_MUTED and ALL_MUTED both
 * read as AllMuted. A round trip through toDao therefore turns a stored MENTIONS_MUTED into
 * ALL_MUTED.
 */
internal fun ConversationEntity.MutedStatus.toModel() = when (this) {
    ConversationEntity.MutedStatus.ALL_ALLOWED -> MutedConversationStatus.AllAllowed
    ConversationEntity.MutedStatus.ONLY_MENTIONS_AND_REPLIES_ALLOWED -> MutedConversationStatus.OnlyMentionsAndRepliesAllowed
    ConversationEntity.MutedStatus.MENTIONS_MUTED, ConversationEntity.MutedStatus.ALL_MUTED -> MutedConversationStatus.AllMuted
}

/**
 * Produces only three of the four stored states; AllMuted is always written as ALL_MUTED.
 */
internal fun MutedConversationStatus.toDao() = when (this) {
    MutedConversationStatus.AllAllowed -> ConversationEntity.MutedStatus.ALL_ALLOWED
    MutedConversationStatus.OnlyMentionsAndRepliesAllowed -> ConversationEntity.MutedStatus.ONLY_MENTIONS_AND_REPLIES_ALLOWED
    MutedConversationStatus.AllMuted -> ConversationEntity.MutedStatus.ALL_MUTED
}

/**
 * ConversationType, UserAvailabilityStatus and ConnectionState are taken with valueOf on the
 * stored names, so a stored constant without a same-named model constant makes this mapping throw.
 * A missing accent id becomes 0. A folder on the row is always given FolderType.USER whatever it
 * is.
 */
internal fun ConversationDetailsWithEventsEntity.toModel(): ConversationDetailsWithEvents = with(conversationViewEntity) {
    ConversationDetailsWithEvents(
        id = id.toModel(),
        name = name,
        type = ConversationType.valueOf(type.name),
        isChannel = isChannel,
        otherUserId = otherUserId?.toModel(),
        otherUserAvailability = userAvailabilityStatus?.let { UserAvailabilityStatus.valueOf(it.name) },
        connectionState = connectionStatus?.let { ConnectionState.valueOf(it.name) },
        accentId = accentId ?: 0,
        mutedStatus = mutedStatus.toModel(),
        archived = archived,
        isFavorite = isFavorite,
        folder = folder?.let { ConversationFolder(it.id, it.name, FolderType.USER) },
        unreadEvents = with(unreadEvents) { UnreadEventCount(messages, mentions, replies, knocks, missedCalls) },
        hasNewActivitiesToShow = hasNewActivitiesToShow,
        lastMessage = lastMessage?.let {
            // Copied as stored; when the row has no last message the preview stays null.
            LastMessagePreview(it.senderName, it.isSelfMessage, it.text, it.assetMimeType, it.date)
        },
        lastModifiedDate = lastModifiedDate,
        interactionEnabled = interactionEnabled
    )
}
