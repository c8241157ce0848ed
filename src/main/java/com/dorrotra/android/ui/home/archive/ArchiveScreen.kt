package com.dorrotra.android.ui.home.archive

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.ui.home.conversationslist.ConversationListViewModelImpl
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource

@Composable
fun ArchiveScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: ConversationListViewModelImpl = hiltViewModel<ConversationListViewModelImpl, ConversationListViewModelImpl.Factory>(
        key = "archive"
    ) { factory -> factory.create(ConversationsSource.ARCHIVE, true) }
) {
    WireScreen(
        title = stringResource(R.string.archive_screen_title)
    )
}
