/*
 * Declares the app-settings screen as a navigation destination with a fixed route, rendered inside
 * WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.appsettings.AppSettingsScreen

object AppSettingsScreenDestination : DirectionDestination {

    override val baseRoute = "app_settings_screen"

    override val route = baseRoute

    fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // No dependency container is built here because AppSettingsScreen is called with no
        // arguments.
        Wrap(WaitUntilTransitionEndsWrapper) {
            AppSettingsScreen()
        }
    }

}
