/*
 * Registers an argument-free network settings destination that, once the wrapper allows it,
 * renders NetworkSettingsScreen with a Navigator from the dependency container built in Content.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.appsettings.networkSettings.NetworkSettingsScreen

object NetworkSettingsScreenDestination : DirectionDestination {

    /**
     * Returns the object itself, so NetworkSettingsScreenDestination() yields a Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "network_settings_screen"

    /**
     * The route is just the base route, because no arguments are appended.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            NetworkSettingsScreen(
                dependencyContainer.require<Navigator>()
            )
        }
    }
}
