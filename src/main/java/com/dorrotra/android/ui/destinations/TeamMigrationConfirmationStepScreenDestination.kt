/*
 * Declares the confirmation step of the team migration flow as a navigation destination that takes
 * no arguments and uses the AuthSlideNavigationAnimation transition style. Its content gets a
 * Navigator and a TeamMigrationViewModel from the destination's dependency container. It passes
 * both to TeamMigrationConfirmationStepScreen inside WaitUntilTransitionEndsWrapper.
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
import com.dorrotra.android.ui.userprofile.teammigration.step3.TeamMigrationConfirmationStepScreen

object TeamMigrationConfirmationStepScreenDestination : DirectionDestination {

    /**
     * Returns the object itself as the Direction, because there are no arguments to build into a
     * route.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "team_migration_confirmation_step_screen"

    override val route = baseRoute

    /**
     * This overrides the interface's style, so moving to and from this step uses the slide
     * animation.
     */
    override val style: DestinationStyle = AuthSlideNavigationAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Both dependencies below are resolved with require, so they must be present in this
        // container.
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            TeamMigrationConfirmationStepScreen(
                dependencyContainer.require<Navigator>(),
                dependencyContainer.require<TeamMigrationViewModel>(),
            )
        }
    }
}
