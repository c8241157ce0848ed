/*
 * Defines a navigation destination with no arguments that shows the new welcome empty start screen
 * without a navigation animation. Its route is the bare base route, with no query string.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.AuthNoNavigationAnimation
import com.dorrotra.android.ui.newauthentication.welcome.NewWelcomeEmptyStartScreen

object NewWelcomeEmptyStartScreenDestination : DirectionDestination {

    override val style: DestinationStyle = AuthNoNavigationAnimation

    override val baseRoute: String = "new_welcome_empty_start_screen"

    override val route: String = baseRoute

    /**
     * Returning the object itself works because the destination is already a Direction, so
     * navigating here needs no arguments.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen is rendered inside WaitUntilTransitionEndsWrapper rather than directly.
        Wrap(WaitUntilTransitionEndsWrapper) {
            NewWelcomeEmptyStartScreen()
        }
    }
}
