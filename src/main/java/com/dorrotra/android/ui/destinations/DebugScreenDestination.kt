/*
 * Declares the debug screen as a navigation destination without arguments. Its route is the fixed
 * base route, and Content builds the dependency container and renders DebugScreen inside
 * WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.debug.DebugScreen

object DebugScreenDestination : DirectionDestination {
    operator fun invoke(): Direction = this

    override val baseRoute: String = "debug_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // require throws if no Navigator was registered in the container, so whoever navigates
            // here must supply one.
            DebugScreen(dependenciesContainerBuilder.require<Navigator>())
        }
    }
}
