package com.dorrotra.android.ui.home.conversations.folder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun NewConversationFolderScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<NewConversationFolderNavBackArgs>,
    viewModel: NewFolderViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.label_new_folder),
        onNavigateBack = resultNavigator::navigateBack
    )
}
