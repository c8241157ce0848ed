/*
 * Connects home's state holder to the shared list content, using a view model made for the main
 * source with fromArchive false. The view model is requested under the key "all", so this screen
 * gets its own instance through the assisted factory. Home's filter goes both to the content,
 * which pushes it into the view model, and to the empty content, which explains it.
 */
package com.dorrotra.android.ui.home.conversationslist.all

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.ui.home.conversationslist.ConversationListViewModelImpl
import com.dorrotra.android.ui.home.conversationslist.ConversationsScreenContent
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource

/** Home's conversations: the account's conversations that are not archived, under home's filter. */
@Composable
fun AllConversationsScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: ConversationListViewModelImpl = hiltViewModel<ConversationListViewModelImpl, ConversationListViewModelImpl.Factory>(
        key = "all"
    ) { factory -> factory.create(ConversationsSource.MAIN, false) }
) {
    // Read once, so the list and its empty content always describe the same filter.
    val filter = homeStateHolder.conversationFilter
    ConversationsScreenContent(
        navigator = homeStateHolder.navigator,
        searchBarState = homeStateHolder.searchBarState,
        emptyListContent = { ConversationsEmptyContent(homeStateHolder.navigator, filter, viewModel.selfDomain) },
        conversationsSource = ConversationsSource.MAIN,
        conversationListViewModel = viewModel,
        conversationFilter = filter
    )
}
