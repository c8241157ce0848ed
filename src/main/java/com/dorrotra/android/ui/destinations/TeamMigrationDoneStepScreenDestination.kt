/*
 * Declares the final "done" step of the team migration flow as a navigation destination that takes
 * no arguments. Its content gets a Navigator and a TeamMigrationViewModel from the dependency
 * container and shows TeamMigrationDoneStepScreen inside WaitUntilTransitionEndsWrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.AuthSlideNavigationAnimation
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel
import com.dorrotra.android.ui.userprofile.teammigration.step4.TeamMigrationDoneStepScreen

object TeamMigrationDoneStepScreenDestination : DirectionDestination {

    /**
     * Calling TeamMigrationDoneStepScreenDestination() gives this object as a Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "team_migration_done_step_screen"

    override val route = baseRoute

    /**
     * Uses the same slide transition style as the confirmation step.
     */
    override val style: DestinationStyle = AuthSlideNavigationAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // The argument order must match the screen's parameters: Navigator first, then
            // TeamMigrationViewModel.
            TeamMigrationDoneStepScreen(
                dependencyContainer.require<Navigator>(),
                dependencyContainer.require<TeamMigrationViewModel>(),
            )
        }
    }
}
