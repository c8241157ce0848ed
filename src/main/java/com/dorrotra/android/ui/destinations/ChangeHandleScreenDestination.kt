/*
 * Registers the handle-change screen as a navigation destination with no arguments, then renders
 * it inside WaitUntilTransitionEndsWrapper with a dependency from the destination's container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.account.handle.ChangeHandleScreen

public object ChangeHandleScreenDestination : DirectionDestination {

    override val baseRoute: String = "change_handle_screen"

    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // resultBackNavigator<Boolean>() lets the screen send a Boolean back to the
            // destination that opened it, so that caller must expect a Boolean result.
            ChangeHandleScreen(dependencyContainer.require(), resultBackNavigator<Boolean>())
        }
    }
}
