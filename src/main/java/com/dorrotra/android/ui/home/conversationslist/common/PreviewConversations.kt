package com.dorrotra.android.ui.home.conversationslist.common

import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.ui.home.conversationslist.ConversationFolders
import com.dorrotra.android.ui.home.conversationslist.groupConversations
import com.dorrotra.android.ui.home.conversationslist.model.BadgeEventType
import com.dorrotra.android.ui.home.conversationslist.model.ConversationItem
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Conversations for previews: a few groups and one-to-one conversations, some with unread messages. */
fun previewConversationList(count: Int = 6): List<ConversationItem> = List(count) { index ->
    ConversationItem(
        conversationId = QualifiedID("conversation-$index", "example.org"),
        name = if (index % 2 == 0) "Group $index" else "User $index",
        isGroup = index % 2 == 0,
        isChannel = false,
        avatarData = UserAvatarData(nameBasedAvatarData = NameBasedAvatar("User $index", index)),
        lastMessageSender = "User $index",
        lastMessageText = "Message $index",
        lastMessageIsSelf = false,
        badgeEventType = if (index < 2) BadgeEventType.UnreadMessage(index + 1L) else BadgeEventType.None,
        mutedStatus = MutedConversationStatus.AllAllowed,
        isArchived = false,
        isFavorite = false,
        folder = null,
        hasNewActivitiesToShow = index < 2
    )
}

/** [list] grouped as the main list groups it for [searchQuery], as a flow, for previews. */
fun previewConversationFoldersFlow(searchQuery: String = "", list: List<ConversationItem> = previewConversationList()): Flow<ConversationFolders> =
    flowOf(groupConversations(list, ConversationsSource.MAIN, ConversationFilter.All, searchQuery))
