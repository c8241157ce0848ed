/*
 * Registers an argument-free account screen destination whose route is the fixed base route.
 * Content builds the dependency container, then, inside WaitUntilTransitionEndsWrapper, takes the
 * Navigator and two Boolean result recipients and hands all three to MyAccountScreen.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.account.MyAccountScreen

object MyAccountScreenDestination : DirectionDestination {

    /**
     * Returns the object itself as a Direction, so callers navigate with
     * MyAccountScreenDestination().
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "my_account_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator: Navigator = dependencyContainer.require()
            // Receives the Boolean result sent back from ChangeDisplayNameScreenDestination, while
            // the next line covers ChangeHandleScreenDestination.
            val resultRecipient = resultRecipient<ChangeDisplayNameScreenDestination, Boolean>()
            val resultRecipient1 = resultRecipient<ChangeHandleScreenDestination, Boolean>()
            MyAccountScreen(
                navigator,
                resultRecipient,
                resultRecipient1
            )
        }
    }
}
