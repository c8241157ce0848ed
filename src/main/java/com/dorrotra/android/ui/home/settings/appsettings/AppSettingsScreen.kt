package com.dorrotra.android.ui.home.settings.appsettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun AppSettingsScreen() {
    WireScreen(
        title = stringResource(R.string.app_settings_screen_title)
    )
}
