package com.dorrotra.android.ui.userprofile.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun OtherUserProfileScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<String>,
    viewModel: OtherUserProfileScreenViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.user_profile_screen_title),
        onNavigateBack = resultNavigator::navigateBack
    )
}
