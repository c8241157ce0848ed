package com.dorrotra.android.ui.home.settings.account.email.updateEmail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun ChangeEmailScreen(
    navigator: Navigator,
    viewModel: ChangeEmailViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.email_label),
        onNavigateBack = navigator::navigateBack
    )
}
