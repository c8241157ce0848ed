package com.dorrotra.android.ui.userprofile.self

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.AvatarPickerScreenDestination
import com.ramcosta.composedestinations.result.ResultRecipient

@Composable
fun SelfUserProfileScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    avatarPickerScreenResultRecipient: ResultRecipient<AvatarPickerScreenDestination, String>,
    viewModel: SelfUserProfileViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.user_profile_title),
        onNavigateBack = navigator::navigateBack
    )
}
