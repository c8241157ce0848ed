/*
 * Registers the self devices screen as a navigation destination with no arguments. When it is
 * shown, it builds its dependency container, takes the Navigator from it and renders
 * SelfDevicesScreen inside the transition wrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.settings.devices.SelfDevicesScreen

public object SelfDevicesScreenDestination : DirectionDestination {
    public override val baseRoute: String = "self_devices_screen"

    /**
     * The destination takes no navigation arguments, so the route needs no placeholders and is the
     * base route itself.
     */
    public override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator: Navigator = container.require<Navigator>()
            SelfDevicesScreen(navigator = navigator)
        }
    }
}
