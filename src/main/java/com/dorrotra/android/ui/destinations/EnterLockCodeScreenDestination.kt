/*
 * Registers the lock code entry screen as an argument-free destination with no style override. Its
 * Content renders the screen inside WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.appLock.unlock.EnterLockCodeScreen

public object EnterLockCodeScreenDestination : DirectionDestination {
    override val baseRoute: String = "enter_lock_code_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            EnterLockCodeScreen(
                navigator = dependencyContainer.require(),
            )
        }
    }

    public operator fun invoke(): Direction = this
}
