package com.dorrotra.android.ui.home.settings.account.displayname

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun ChangeDisplayNameScreen(
    navigator: Navigator,
    backNavigator: ResultBackNavigator<Boolean>,
    viewModel: ChangeDisplayNameViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_myaccount_display_name_title),
        onNavigateBack = backNavigator::navigateBack
    )
}
