/*
 * Holds a parameterless composable lambda that renders the app settings screen when invoked.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.home.settings.appsettings.AppSettingsScreen

internal val appSettingsScreenDestinationLambda: @Composable () -> Unit = {
    AppSettingsScreen()
}
