/*
 * Registers the forgot-lock-code screen as a navigation destination that takes no arguments. Its
 * route is a fixed string, and invoking it yields the object itself as the Direction. Content
 * builds the dependency container and then renders the screen.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.appLock.forgot.ForgotLockCodeScreen

public object ForgotLockCodeScreenDestination : DirectionDestination {

    override val baseRoute: String = "forgot_lock_code_screen"

    /**
     * No arguments are appended, so the route is the base route unchanged.
     */
    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder =
            buildDependencies()

        Wrap(WaitUntilTransitionEndsWrapper) {
            // Both parameters come from the container, each matched by the type the parameter
            // expects.
            ForgotLockCodeScreen(
                navigator = dependenciesContainerBuilder.require(),
                loginTypeSelector =dependenciesContainerBuilder.require())
        }
    }
}
