/*
 * Declares the customization screen as a destination with no arguments. The object serves as its
 * own Direction, and Content takes the Navigator from the destination's dependency container and
 * shows CustomizationScreen within WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.appearance.CustomizationScreen

object CustomizationScreenDestination : DirectionDestination {
    /**
     * Returns the object itself, so CustomizationScreenDestination() can be handed to navigation
     * as a Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "customization_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            CustomizationScreen(dependenciesContainerBuilder.require<Navigator>())
        }
    }
}
