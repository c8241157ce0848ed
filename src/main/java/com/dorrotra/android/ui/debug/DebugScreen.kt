package com.dorrotra.android.ui.debug

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun DebugScreen(
    navigator: Navigator,
    viewModel: UserDebugViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.debug_settings_screen_title),
        onNavigateBack = navigator::navigateBack
    )
}
