package com.dorrotra.android.ui.authentication.create.username

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun CreateAccountUsernameScreen(
    navigator: Navigator,
    viewModel: CreateAccountUsernameViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.create_account_username_title),
        onNavigateBack = navigator::navigateBack
    )
}
