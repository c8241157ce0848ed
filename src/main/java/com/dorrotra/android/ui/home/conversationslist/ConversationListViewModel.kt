package com.dorrotra.android.ui.home.conversationslist

import com.dorrotra.android.ui.home.conversationslist.model.ConversationFolderItem
import com.dorrotra.android.ui.home.conversationslist.model.ConversationItem
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.Flow

/** The conversation list's groups, each under its header, in the order shown. */
typealias ConversationFolders = Map<ConversationFolderItem, List<ConversationItem>>

/** What a conversation list shows, and what its items' menu does. */
interface ConversationListViewModel {
    val conversationFolders: Flow<ConversationFolders>

    fun searchQueryChanged(searchQuery: String) {}
    fun filterChanged(filter: ConversationFilter) {}
    fun moveConversationToArchive(conversationId: QualifiedID, archive: Boolean) {}
    fun muteConversation(conversationId: QualifiedID, mutedStatus: MutedConversationStatus) {}
}

/** A list with the [foldersFlow] given, for previews: its menu does nothing. */
class ConversationListViewModelPreview(foldersFlow: Flow<ConversationFolders>) : ConversationListViewModel {
    override val conversationFolders: Flow<ConversationFolders> = foldersFlow
}

/**
 * Groups [conversations] for the list of [source] under [filter], keeping those whose name holds
 * [searchQuery]: a search shows one group; the main list without a filter puts those with new
 * activities first; a filter shows its own header (the folder's name for a folder).
 */
fun groupConversations(
    conversations: List<ConversationItem>,
    source: ConversationsSource,
    filter: ConversationFilter,
    searchQuery: String
): ConversationFolders {
    val found = conversations.filter { searchQuery.isBlank() || it.name.orEmpty().contains(searchQuery.trim(), ignoreCase = true) }
    if (found.isEmpty()) return emptyMap()
    return when {
        searchQuery.isNotBlank() || source != ConversationsSource.MAIN -> mapOf(ConversationFolderItem.Conversations to found)
        filter == ConversationFilter.Favorites -> mapOf(ConversationFolderItem.Favorites to found)
        filter is ConversationFilter.Folder -> mapOf(ConversationFolderItem.UserFolder(filter.folderName) to found)
        filter != ConversationFilter.All -> mapOf(ConversationFolderItem.Conversations to found)
        else -> found.partition { it.hasNewActivitiesToShow }.let { (new, rest) ->
            listOf(ConversationFolderItem.NewActivities to new, ConversationFolderItem.Conversations to rest)
                .filter { it.second.isNotEmpty() }.toMap()
        }
    }
}
