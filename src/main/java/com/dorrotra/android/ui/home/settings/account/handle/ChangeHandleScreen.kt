package com.dorrotra.android.ui.home.settings.account.handle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun ChangeHandleScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<Boolean>,
    viewModel: ChangeHandleViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.create_account_handle_title),
        onNavigateBack = resultNavigator::navigateBack
    )
}
