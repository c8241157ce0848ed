/*
 * Defines a navigation destination with no arguments for the group-naming screen. Its content
 * renders that screen inside WaitUntilTransitionEndsWrapper and supplies two dependencies taken
 * from the container built for this destination.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.newconversation.groupname.NewGroupNameScreen

object NewGroupNameScreenDestination : DirectionDestination {

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // Each require() argument resolves its type from the matching NewGroupNameScreen
            // parameter.
            NewGroupNameScreen(
                dependencyContainer.require(),
                dependencyContainer.require()
            )
        }
    }

    override val baseRoute = "new_group_name_screen"
    /**
     * This matches baseRoute because the destination takes no arguments.
     */
    override val route = baseRoute

    operator fun invoke(): Direction {
        // Navigating here needs no arguments, so the destination returns itself as the Direction.
        return this
    }
}
