/*
 * Defines how the list models conversations, badges and groups, and maps the domain's conversation
 * details onto them. toConversationItem copies fields across, derives group status and the avatar,
 * and picks the badge through badgeEventType. Groups are data classes, so equal titles or names
 * compare equal wherever the list uses them as keys.
 */
package com.dorrotra.android.ui.home.conversationslist.model

import androidx.annotation.StringRes
import com.dorrotra.android.R
import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.kalium.logic.data.conversation.ConversationDetailsWithEvents
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.data.conversation.ConversationType
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus

/** What the badge of a list item shows: the most pressing of its unread events. */
sealed interface BadgeEventType {
    /**
     * Carries the unread message count as a Long, which the badge prints as it is.
     */
    data class UnreadMessage(val unreadMessageCount: Long) : BadgeEventType
    data object UnreadMention : BadgeEventType
    data object UnreadReply : BadgeEventType
    data object MissedCall : BadgeEventType
    data object Knock : BadgeEventType
    data object ReceivedConnectionRequest : BadgeEventType
    data object None : BadgeEventType
}

/** A conversation as the conversation list shows it. */
data class ConversationItem(
    val conversationId: QualifiedID,
    val name: String?,
    val isGroup: Boolean,
    val isChannel: Boolean,
    val avatarData: UserAvatarData,
    val lastMessageSender: String?,
    val lastMessageText: String?,
    val lastMessageIsSelf: Boolean,
    val badgeEventType: BadgeEventType,
    val mutedStatus: MutedConversationStatus,
    val isArchived: Boolean,
    val isFavorite: Boolean,
    val folder: ConversationFolder?,
    val hasNewActivitiesToShow: Boolean,
    /** The user of a connection request (the conversation it opened), whose profile a tap opens. */
    val connectionUserId: QualifiedID? = null
)

/** A group of the list under its header: one the app names, or a folder of the self user's. */
sealed interface ConversationFolderItem {
    /**
     * Two predefined groups with the same title resource, or two folders with the same name, are
     * equal. The list depends on this when it keys its fold state and its items by group.
     */
    data class Predefined(@StringRes val title: Int) : ConversationFolderItem
    data class UserFolder(val name: String) : ConversationFolderItem

    /**
     * Shared instances for the groups the app itself names, each titled by a string resource.
     */
    companion object {
        val NewActivities = Predefined(R.string.conversation_label_new_activity)
        val Conversations = Predefined(R.string.conversation_label_conversations)
        val Favorites = Predefined(R.string.conversation_label_favorites)
    }
}

/** The badge [this] conversation earns: mentions before replies, calls, knocks and messages. */
fun ConversationDetailsWithEvents.badgeEventType(): BadgeEventType = with(unreadEvents) {
    // The order sets precedence: 3 messages and 1 mention give UnreadMention, and 2 missed calls
    // with 5 replies give UnreadReply. A message count shows only when nothing is muted, so a
    // mentions-only conversation with 4 unread messages falls through to the later cases. The
    // connection-request badge needs a pending connection conversation with none of the earlier
    // events.
    when {
        mentions > 0 -> BadgeEventType.UnreadMention
        replies > 0 -> BadgeEventType.UnreadReply
        missedCalls > 0 -> BadgeEventType.MissedCall
        knocks > 0 -> BadgeEventType.Knock
        messages > 0 && mutedStatus == MutedConversationStatus.AllAllowed -> BadgeEventType.UnreadMessage(messages)
        type == ConversationType.CONNECTION_PENDING && connectionState == ConnectionState.PENDING -> BadgeEventType.ReceivedConnectionRequest
        else -> BadgeEventType.None
    }
}

/**
 * isGroup is true only for the GROUP type, so every other type is drawn with the avatar. Missing
 * availability becomes NONE, and the name-based avatar uses the conversation's name and accent.
 * lastMessageIsSelf is false when there is no last message. connectionUserId is set only for
 * pending connections, which makes a tap open that user's profile.
 */
fun ConversationDetailsWithEvents.toConversationItem(): ConversationItem = ConversationItem(
    conversationId = id,
    name = name,
    isGroup = type == ConversationType.GROUP,
    isChannel = isChannel,
    avatarData = UserAvatarData(null, otherUserAvailability ?: UserAvailabilityStatus.NONE, NameBasedAvatar(name, accentId)),
    lastMessageSender = lastMessage?.senderName,
    lastMessageText = lastMessage?.text,
    lastMessageIsSelf = lastMessage?.isSelfMessage == true,
    badgeEventType = badgeEventType(),
    mutedStatus = mutedStatus,
    isArchived = archived,
    isFavorite = isFavorite,
    folder = folder,
    hasNewActivitiesToShow = hasNewActivitiesToShow,
    connectionUserId = otherUserId.takeIf { type == ConversationType.CONNECTION_PENDING }
)
