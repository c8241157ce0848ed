/*
 * Declares the navigation destination for the change-display-name screen, which takes no
 * arguments. Unlike its neighbours, Content also gives the screen a result back navigator, so the
 * screen can send a value back to the destination that opened it.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.account.displayname.ChangeDisplayNameScreen

object ChangeDisplayNameScreenDestination: DirectionDestination {
    override val baseRoute: String = "change_display_name_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        Wrap(
           WaitUntilTransitionEndsWrapper
        ) {
            // resultBackNavigator is resolved from the DestinationScope receiver, which is why
            // Content is declared as an extension on that scope.
            ChangeDisplayNameScreen(
               navigator = dependencies.require(false),
               backNavigator = resultBackNavigator()
            )
        }
    }

    override val route: String = baseRoute

    operator fun invoke(): Direction = this
}
