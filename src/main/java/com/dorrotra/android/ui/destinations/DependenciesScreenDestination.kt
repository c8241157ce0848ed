/*
 * Declares the dependencies screen as an argument-free destination. The object is itself the
 * Direction to navigate with, and Content gives DependenciesScreen the Navigator from the
 * destination's dependency container, wrapped in WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.about.dependencies.DependenciesScreen

object DependenciesScreenDestination : DirectionDestination {
    operator fun invoke(): Direction = this

    override val baseRoute: String = "dependencies_screen"
    /**
     * With no arguments, the route is just the base route, so navigating here needs no extra path
     * or query values.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            DependenciesScreen(dependenciesContainerBuilder.require<Navigator>())
        }
    }
}
