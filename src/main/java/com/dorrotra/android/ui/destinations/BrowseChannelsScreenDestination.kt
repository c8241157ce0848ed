/*
 * Declares the navigation destination for the browse-channels screen, which takes no arguments.
 * Its content is built the same way as the neighbouring screen destinations, but it overrides
 * style with PopUpNavigationAnimation.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation
import com.dorrotra.android.ui.home.conversations.channels.BrowseChannelsScreen

object BrowseChannelsScreenDestination: DirectionDestination {
    override val baseRoute: String = "browse_channels_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The navigator passed below is looked up from these dependencies by the type the screen
        // expects.
        val dependencies = buildDependencies()
        Wrap(
           WaitUntilTransitionEndsWrapper
        ) {
            BrowseChannelsScreen(
               navigator = dependencies.require(false)
            )
        }
    }

    override val route: String = baseRoute

    override val style: DestinationStyle = PopUpNavigationAnimation

    /**
     * Returning the object itself lets callers write BrowseChannelsScreenDestination() wherever a
     * Direction is expected.
     */
    operator fun invoke(): Direction = this
}
