package com.dorrotra.android.ui.home.newconversation.groupOptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel

@Composable
fun GroupOptionScreen(
    navigator: Navigator,
    viewModel: NewConversationViewModel
) {
    WireScreen(
        title = stringResource(R.string.content_description_new_conversation_options_heading),
        onNavigateBack = navigator::navigateBack
    )
}
