/*
 * Registers the biometric app-unlock screen as a navigation destination with a fixed route and no
 * arguments; its Content builds the dependency container, defers the screen through
 * WaitUntilTransitionEndsWrapper, and passes it a navigator taken from that container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.appLock.unlock.AppUnlockWithBiometricsScreen

public object AppUnlockWithBiometricsScreenDestination : DirectionDestination {

    /**
     * Returns the object itself, so AppUnlockWithBiometricsScreenDestination() yields a Direction
     * that can be handed to a navigator.
     */
    public operator fun invoke(): Direction = this
    
    override val route: String = "app_unlock_with_biometrics_screen"
    
    override val baseRoute: String = "app_unlock_with_biometrics_screen"
    
    @Composable
    public override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            AppUnlockWithBiometricsScreen(
                navigator = dependenciesContainerBuilder.require(),
            )
        }
    }
}
