package com.dorrotra.android.ui.home.settings.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.ChangeDisplayNameScreenDestination
import com.dorrotra.android.ui.destinations.ChangeHandleScreenDestination
import com.ramcosta.composedestinations.result.ResultRecipient

@Composable
fun MyAccountScreen(
    navigator: Navigator,
    changeDisplayNameResultRecipient: ResultRecipient<ChangeDisplayNameScreenDestination, Boolean>,
    changeHandleResultRecipient: ResultRecipient<ChangeHandleScreenDestination, Boolean>,
    viewModel: MyAccountViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_myaccount_title),
        onNavigateBack = navigator::navigateBack
    )
}
