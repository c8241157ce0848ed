/*
 * Registers the about-this-app screen as a navigation destination with a fixed route. It renders
 * the screen inside WaitUntilTransitionEndsWrapper and passes it one dependency taken from a
 * freshly built container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.settings.about.AboutThisAppScreen

object AboutThisAppScreenDestination : DirectionDestination {

    override val baseRoute = "about_this_app_screen"

    /**
     * The scope is typed Unit, so there are no navigation arguments and the full route needs no
     * placeholders beyond the base route.
     */
    override val route = baseRoute

    fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()

        Wrap(WaitUntilTransitionEndsWrapper) {
            AboutThisAppScreen(
                container.require()
            )
        }
    }

}
