/*
 * Registers the team-name step of team migration as a navigation destination that takes no
 * arguments and uses the auth slide animation. It shows its screen inside a wrapper and passes it
 * two values looked up from a dependency container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.AuthSlideNavigationAnimation
import com.dorrotra.android.ui.userprofile.teammigration.step2.TeamMigrationTeamNameStepScreen

object TeamMigrationTeamNameStepScreenDestination : DirectionDestination {

    /**
     * With no arguments the route is just the base route, so this string must not clash with any
     * other destination.
     */
    override val baseRoute = "team_migration_team_name_step_screen"
    override val route = baseRoute
    override val style: DestinationStyle = AuthSlideNavigationAnimation

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require call below takes a value from this container, chosen by the type the screen
        // expects at that parameter.
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // Navigator and view model are resolved from the destination's dependency container
            TeamMigrationTeamNameStepScreen(
                dependencyContainer.require(),
                dependencyContainer.require()
            )
        }
    }
}
