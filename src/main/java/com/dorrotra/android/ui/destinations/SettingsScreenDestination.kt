/*
 * Declares the settings screen as a navigation destination that takes no arguments. Its content
 * gets a HomeStateHolder from the destination's dependency container and shows SettingsScreen
 * inside WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.ui.home.settings.SettingsScreen

object SettingsScreenDestination : DirectionDestination {

    /**
     * The object is its own Direction, so SettingsScreenDestination() can be passed straight to
     * navigation calls.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "settings_screen"

    /**
     * The route has no argument placeholders, so it equals the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            SettingsScreen(
                dependencyContainer.require<HomeStateHolder>(),
            )
        }
    }
}
