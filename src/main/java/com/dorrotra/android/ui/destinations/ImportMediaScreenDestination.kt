/*
 * Registers the media import screen as a navigation destination that takes no arguments. Inside
 * WaitUntilTransitionEndsWrapper, its content takes a Navigator and a LoginTypeSelector from the
 * dependency container and passes both to ImportMediaScreen.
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
import com.dorrotra.android.ui.sharing.ImportMediaScreen

object ImportMediaScreenDestination : DirectionDestination {

    /**
     * With no arguments, the object itself serves as the Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "import_media_screen"

    /**
     * There are no argument placeholders, so the route is just baseRoute.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator: Navigator = dependencyContainer.require()
            // Both dependencies are looked up by their declared type, so each must be in the
            // container built above.
            val loginTypeSelector: LoginTypeSelector = dependencyContainer.require()
            ImportMediaScreen(navigator, loginTypeSelector)
        }
    }
}
