package com.dorrotra.kalium.logic.data.conversation

/** Which conversations of the list to show. */
sealed interface ConversationFilter {
    data object All : ConversationFilter
    data object Favorites : ConversationFilter
    data object Groups : ConversationFilter
    data object OneOnOne : ConversationFilter
    data object Channels : ConversationFilter

    /** The conversations filed in one of the self user's folders. */
    data class Folder(val folderId: String, val folderName: String) : ConversationFilter

    /** Whether [conversation] is one this filter shows. */
    fun includes(conversation: ConversationDetailsWithEvents): Boolean = when (this) {
        All -> true
        Favorites -> conversation.isFavorite
        Groups -> conversation.type == ConversationType.GROUP && !conversation.isChannel
        OneOnOne -> conversation.type == ConversationType.ONE_ON_ONE
        Channels -> conversation.isChannel
        is Folder -> conversation.folder?.id == folderId
    }
}
