package com.dorrotra.android.ui.home.conversationslist.all

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.ui.home.conversationslist.ConversationListViewModelImpl
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource

@Composable
fun AllConversationsScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: ConversationListViewModelImpl = hiltViewModel<ConversationListViewModelImpl, ConversationListViewModelImpl.Factory>(
        key = "all"
    ) { factory -> factory.create(ConversationsSource.MAIN, false) }
) {
    WireScreen(
        title = stringResource(R.string.conversations_screen_title)
    )
}
