/*
 * Declares the global cells screen as a navigation destination without arguments. Its Content
 * builds the dependency container and shows the screen inside WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.cell.GlobalCellsScreen

public object GlobalCellsScreenDestination : DirectionDestination {

    override val baseRoute: String = "global_cells_screen"

    override val route: String = baseRoute

    /**
     * Returns the object itself, since a destination with no arguments needs nothing more to form
     * a Direction.
     */
    public operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder =
            buildDependencies()

        Wrap(WaitUntilTransitionEndsWrapper) {
            // The home state holder comes from the container by its expected type.
            GlobalCellsScreen(
                homeStateHolder = dependenciesContainerBuilder.require())
        }
    }
}
