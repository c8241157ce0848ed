/*
 * Declares the What's New screen as an argument-free navigation destination with a fixed route.
 * Its Content builds the destination's dependencies, then shows WhatsNewScreen inside
 * WaitUntilTransitionEndsWrapper, passing it the HomeStateHolder taken from those dependencies.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.ui.home.whatsnew.WhatsNewScreen

object WhatsNewScreenDestination: DirectionDestination {

    /**
     * Returning the object itself as the Direction lets callers navigate with
     * WhatsNewScreenDestination().
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "whats_new_screen"
    /**
     * With no arguments, the full route is just the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Dependencies are resolved before wrapping so the screen receives the shared HomeStateHolder
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            WhatsNewScreen(
                homeStateHolder = dependencyContainer.require<HomeStateHolder>(),
            )
        }
    }
}
