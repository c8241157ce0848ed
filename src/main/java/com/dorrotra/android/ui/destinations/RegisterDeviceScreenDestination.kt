/*
 * Defines the device registration destination, which takes no navigation arguments and uses the
 * PopUpNavigationAnimation style. Content builds the dependency container and resolves the
 * navigator and the login type selector from it by type. It then shows the registration screen
 * only after the transition finishes.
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
import com.dorrotra.android.ui.authentication.devices.register.RegisterDeviceScreen

object RegisterDeviceScreenDestination : DirectionDestination {
    override val route: String = "register_device_screen"
    override val baseRoute: String = "register_device_screen"

    /**
     * This is a getter, so the style is read on every access rather than stored once.
     */
    override val style: DestinationStyle get() = PopUpNavigationAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            RegisterDeviceScreen(
                navigator = dependencyContainer.require(),
                loginTypeSelector = dependencyContainer.require(),
            )
        }
    }

    operator fun invoke(): Direction = this
}
