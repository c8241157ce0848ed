/*
 * First of the four team-migration screens: a description of the team plan, four bullet points,
 * and a Continue button that opens the team-name step. It receives the shared
 * TeamMigrationViewModel but reads and changes none of its state.
 */
package com.dorrotra.android.ui.userprofile.teammigration.step1

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.TeamMigrationTeamNameStepScreenDestination
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationBulletList
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationStep
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel

/** The first step: what a team plan brings. */
@Composable
fun TeamMigrationTeamPlanStepScreen(
    navigator: Navigator,
    teamMigrationViewModel: TeamMigrationViewModel
) {
    // Step 1 fills the "step x of 4" label; back simply pops this screen.
    TeamMigrationStep(1, stringResource(R.string.personal_to_team_migration_team_plan_step), navigator::navigateBack) {
        Text(stringResource(R.string.personal_to_team_migration_team_plan_description), style = typography().body01, color = colorsScheme().onBackground)
        // The ids show in this order, each as its own line with a bullet in front.
        TeamMigrationBulletList(
            R.string.personal_to_team_migration_team_plan_effortless_collaboration_label,
            R.string.personal_to_team_migration_team_plan_larger_meetings_label,
            R.string.personal_to_team_migration_team_plan_availability_status_label,
            R.string.personal_to_team_migration_team_plan_admin_console_label
        )
        // Always enabled: it only navigates and leaves the shared view model untouched.
        WirePrimaryButton(text = stringResource(R.string.label_continue), onClick = { navigator.navigate(TeamMigrationTeamNameStepScreenDestination) })
    }
}
