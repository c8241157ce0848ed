/*
 * Last migration step: it has no top-bar back arrow, and both the system back gesture and its
 * button pop the whole teamMigration graph. That leaves the user outside the flow rather than in
 * an earlier step, which would offer to migrate again. It shows the team name that the view model
 * stored on success.
 */
package com.dorrotra.android.ui.userprofile.teammigration.step4

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.NavGraphs
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationBulletList
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationStep
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel

/** The last step: the account is a member of its new team; back to the app, the flow closed. */
@Composable
fun TeamMigrationDoneStepScreen(
    navigator: Navigator,
    teamMigrationViewModel: TeamMigrationViewModel
) {
    // inclusive = true removes the graph's own entry as well as every step in it; the trailing
    // Unit makes this a () -> Unit, since popBackStack returns a Boolean.
    val backToApp = { navigator.navController.popBackStack(NavGraphs.teamMigration.route, inclusive = true); Unit }
    // Intercepts system back, which would otherwise return to the confirmation step.
    BackHandler(onBack = backToApp)
    // null hides the back arrow, so leaving is only possible through backToApp.
    TeamMigrationStep(4, stringResource(R.string.personal_to_team_migration_done_step), onNavigateBack = null) {
        // teamName is set only on success; if it is somehow null, an empty name is put into the
        // sentence instead of failing.
        Text(
            stringResource(R.string.personal_to_team_migration_done_step_now_team_member_label, teamMigrationViewModel.state.teamName.orEmpty()),
            style = typography().title02, color = colorsScheme().onBackground
        )
        TeamMigrationBulletList(
            R.string.personal_to_team_migration_done_step_bullet_list_first_item,
            R.string.personal_to_team_migration_done_step_bullet_list_second_item
        )
        // Same action as system back, so both ways out close the flow the same way.
        WirePrimaryButton(text = stringResource(R.string.personal_to_team_migration_back_to_wire_button), onClick = backToApp)
    }
}
