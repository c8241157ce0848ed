/*
 * Registers the welcome chooser screen as a navigation destination with no arguments, so its fixed
 * route doubles as the direction to navigate to. When shown, it builds the destination's
 * dependency container and renders WelcomeChooserScreen inside WaitUntilTransitionEndsWrapper,
 * passing in the Navigator and LoginTypeSelector required from that container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.newauthentication.welcome.WelcomeChooserScreen

public object WelcomeChooserScreenDestination : DirectionDestination {

    /**
     * Returns the object itself as the Direction, because without arguments the route has no
     * placeholders to fill.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "welcome_chooser_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            WelcomeChooserScreen(
                navigator = dependencyContainer.require<Navigator>(),
                loginTypeSelector = dependencyContainer.require<LoginTypeSelector>()
            )
        }
    }
}
