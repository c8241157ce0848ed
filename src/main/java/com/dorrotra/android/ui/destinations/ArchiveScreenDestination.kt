/*
 * Registers the archive screen as a destination without arguments; Content wraps it in
 * WaitUntilTransitionEndsWrapper and hands it a home state holder resolved from the dependency
 * container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.archive.ArchiveScreen

public object ArchiveScreenDestination : DirectionDestination {

    public operator fun invoke(): Direction = this
    
    /**
     * The route has no argument placeholders, so it is the same string as baseRoute.
     */
    override val route: String = "archive_screen"
    
    override val baseRoute: String = "archive_screen"
    
    @Composable
    public override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // require() resolves homeStateHolder by the parameter's type from the container built
            // just above.
            ArchiveScreen(
                homeStateHolder = dependenciesContainerBuilder.require(),
            )
        }
    }
}
