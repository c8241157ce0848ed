package com.dorrotra.android.ui.settings.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun AboutThisAppScreen(
    navigator: Navigator,
    viewModel: AboutThisAppViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.about_app_screen_title),
        onNavigateBack = navigator::navigateBack
    )
}
