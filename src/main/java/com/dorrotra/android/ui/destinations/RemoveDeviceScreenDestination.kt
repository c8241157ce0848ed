/*
 * Defines the device removal destination in the same shape as the registration one: no arguments
 * and the PopUpNavigationAnimation style. Its Content resolves the navigator and the login type
 * selector from the built dependency container, then shows the removal screen behind the
 * transition wrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation
import com.dorrotra.android.ui.authentication.devices.remove.RemoveDeviceScreen

object RemoveDeviceScreenDestination : DirectionDestination {
    override val route: String = "remove_device_screen"
    override val baseRoute: String = "remove_device_screen"

    override val style: DestinationStyle = PopUpNavigationAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            RemoveDeviceScreen(
                navigator = dependencyContainer.require(),
                loginTypeSelector = dependencyContainer.require(),
            )
        }
    }

    /**
     * Returns the object itself because, with no arguments, the destination already is the
     * Direction that callers navigate to.
     */
    operator fun invoke(): Direction = this
}
