package com.dorrotra.android.ui.home.conversations

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsNavBackArgs
import com.dorrotra.android.ui.home.conversations.messages.ConversationMessagesViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun ConversationScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<GroupConversationDetailsNavBackArgs>,
    viewModel: ConversationMessagesViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.conversation_details_title),
        onNavigateBack = resultNavigator::navigateBack
    )
}
