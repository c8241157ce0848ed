/*
 * Registers the email-change screen as a navigation destination with no arguments, so its route is
 * just the fixed base route, and renders it inside WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.account.email.updateEmail.ChangeEmailScreen

public object ChangeEmailScreenDestination : DirectionDestination {

    override val baseRoute: String = "change_email_screen"

    override val route: String = baseRoute

    /**
     * Calling the object, as ChangeEmailScreenDestination(), returns the object itself as its
     * Direction, because there are no arguments to encode into the route.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // require() finds the container entry by the type that the screen's parameter
            // declares, and it fails at runtime if there is no such entry.
            ChangeEmailScreen(dependencyContainer.require())
        }
    }
}
