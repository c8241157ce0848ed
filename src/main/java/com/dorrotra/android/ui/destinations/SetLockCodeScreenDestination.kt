/*
 * Registers the screen for setting the app lock code as a destination with no arguments. On
 * display it builds its dependency container and renders SetLockCodeScreen with the container's
 * Navigator inside the transition wrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.appLock.set.SetLockCodeScreen

public object SetLockCodeScreenDestination : DirectionDestination {
    public override val baseRoute: String = "set_lock_code_screen"

    public override val route: String = baseRoute

    /**
     * The destination takes no arguments, so the object itself serves as the Direction.
     * SetLockCodeScreenDestination() can therefore be passed straight to navigation.
     */
    public operator fun invoke(): Direction = this

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator: Navigator = container.require<Navigator>()
            SetLockCodeScreen(navigator = navigator)
        }
    }
}
