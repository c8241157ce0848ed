/*
 * Shows the conversation list content fed from the archive source. The view model comes from its
 * assisted factory under the key archive, so it is a separate instance from other conversation
 * list view models in the same owner. The same ConversationsSource.ARCHIVE is passed both to the
 * factory and to the content.
 */
package com.dorrotra.android.ui.home.archive

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.ui.home.conversationslist.ConversationListViewModelImpl
import com.dorrotra.android.ui.home.conversationslist.ConversationsScreenContent
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource

/** Home's archive: the archived conversations, or what the archive is for while there are none. */
@Composable
fun ArchiveScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: ConversationListViewModelImpl = hiltViewModel<ConversationListViewModelImpl, ConversationListViewModelImpl.Factory>(
        key = "archive"
    ) { factory -> factory.create(ConversationsSource.ARCHIVE, true) }
) {
    ConversationsScreenContent(
        navigator = homeStateHolder.navigator,
        searchBarState = homeStateHolder.searchBarState,
        emptyListContent = `ComposableSingletons$ArchiveScreenKt`.lambda_1,
        conversationsSource = ConversationsSource.ARCHIVE,
        conversationListViewModel = viewModel
    )
}
