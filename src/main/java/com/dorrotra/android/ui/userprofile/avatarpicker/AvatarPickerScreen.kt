package com.dorrotra.android.ui.userprofile.avatarpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun AvatarPickerScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<String>,
    viewModel: AvatarPickerViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.profile_image_top_bar_label),
        onNavigateBack = resultNavigator::navigateBack
    )
}
