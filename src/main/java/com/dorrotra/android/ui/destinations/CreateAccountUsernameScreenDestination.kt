/*
 * Declares a navigation destination with no arguments. Its content builds a dependency container,
 * then renders the username screen inside WaitUntilTransitionEndsWrapper. The screen gets the
 * Navigator it requires from that container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.authentication.create.username.CreateAccountUsernameScreen

public object CreateAccountUsernameScreenDestination : DirectionDestination {

    /**
     * Returning the object itself lets callers pass CreateAccountUsernameScreenDestination()
     * wherever a Direction is expected.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "create_account_username_screen"

    /**
     * The route has no argument segments, so it is the same string as baseRoute.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            CreateAccountUsernameScreen(
                navigator = dependencyContainer.require<Navigator>()
            )
        }
    }
}
