/*
 * Holds shared composable lambdas for three archive previews of ConversationsScreenContent. Each
 * preview is paired with its own String-taking lambda, which ignores its argument and draws
 * ArchiveEmptyContent, and passes it as emptyListContent. The previews differ only in search bar
 * state and in the folders flow given to ConversationListViewModelPreview. The first has no query
 * and an empty list, the second has query "er" with an empty list, and the third has query "er"
 * with the list argument left at its default. Every preview uses ConversationsSource.ARCHIVE and a
 * navigator whose callback does nothing.
 */
package com.dorrotra.android.ui.home.archive

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable

import com.dorrotra.android.navigation.rememberNavigator
import com.dorrotra.android.ui.common.search.rememberSearchbarState
import com.dorrotra.android.ui.home.conversationslist.ConversationListViewModelPreview
import com.dorrotra.android.ui.home.conversationslist.ConversationsScreenContent
import com.dorrotra.android.ui.home.conversationslist.common.previewConversationFoldersFlow
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource

object `ComposableSingletons$ArchiveScreenKt` {
    /**
     * The String parameter is discarded, so the content drawn is identical whatever value is
     * passed in.
     */
    internal val lambda_1: @Composable (String) -> Unit = { _ ->
        ArchiveEmptyContent()
    }

    /**
     * Supplied as emptyListContent to the no-query preview just below.
     */
    internal val lambda_2: @Composable (String) -> Unit = { _ ->
        ArchiveEmptyContent()
    }

    // Archive list preview without a search query and with no conversations
    internal val lambda_3: @Composable () -> Unit = {
        ConversationsScreenContent(
            navigator = rememberNavigator {},
            searchBarState = rememberSearchbarState(),
            emptyListContent = lambda_2,
            conversationsSource = ConversationsSource.ARCHIVE,
            conversationListViewModel = ConversationListViewModelPreview(
                previewConversationFoldersFlow(list = emptyList())
            )
        )
    }

    /**
     * Paired with the "er" search preview over an empty list; the query text never reaches
     * ArchiveEmptyContent.
     */
    internal val lambda_4: @Composable (String) -> Unit = { _ ->
        ArchiveEmptyContent()
    }

    // Archive list preview with an active search that matches no conversations
    internal val lambda_5: @Composable () -> Unit = {
        ConversationsScreenContent(
            navigator = rememberNavigator {},
            searchBarState = rememberSearchbarState(true, TextFieldState("er")),
            emptyListContent = lambda_4,
            conversationsSource = ConversationsSource.ARCHIVE,
            conversationListViewModel = ConversationListViewModelPreview(
                previewConversationFoldersFlow("er", emptyList())
            )
        )
    }

    internal val lambda_6: @Composable (String) -> Unit = { _ ->
        ArchiveEmptyContent()
    }

    // Archive list preview with an active search over the default preview conversations
    internal val lambda_7: @Composable () -> Unit = {
        ConversationsScreenContent(
            navigator = rememberNavigator {},
            searchBarState = rememberSearchbarState(true, TextFieldState("er")),
            emptyListContent = lambda_6,
            conversationsSource = ConversationsSource.ARCHIVE,
            conversationListViewModel = ConversationListViewModelPreview(
                previewConversationFoldersFlow("er")
            )
        )
    }
}
