/*
 * Registers the team-plan step of team migration as an argument-free destination that uses the
 * auth pop-up animation. Its screen is shown inside a wrapper and receives two values looked up
 * from a dependency container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.AuthPopUpNavigationAnimation
import com.dorrotra.android.ui.userprofile.teammigration.step1.TeamMigrationTeamPlanStepScreen

object TeamMigrationTeamPlanStepScreenDestination : DirectionDestination {

    /**
     * The route equals the base route because no arguments are added, so it must stay unique.
     */
    override val baseRoute = "team_migration_team_plan_step_screen"
    override val route = baseRoute
    override val style: DestinationStyle = AuthPopUpNavigationAnimation

    /**
     * Calling the object returns the object itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // Navigator and view model are resolved from the destination's dependency container
            TeamMigrationTeamPlanStepScreen(
                dependencyContainer.require(),
                dependencyContainer.require()
            )
        }
    }
}
