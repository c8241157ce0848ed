/*
 * Second migration step: it binds the team-name field to the shared view model's TextFieldState.
 * The name typed here is still there at step three, where the migration reads and trims it.
 * Continue only navigates; the one check is that the name is not blank.
 */
package com.dorrotra.android.ui.userprofile.teammigration.step2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.TeamMigrationConfirmationStepScreenDestination
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationStep
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel

/** The second step: the team's name. */
@Composable
fun TeamMigrationTeamNameStepScreen(
    navigator: Navigator,
    teamMigrationViewModel: TeamMigrationViewModel
) {
    // Step 2 fills the "step x of 4" label; back returns to the plan step with the typed text kept
    // in the view model.
    TeamMigrationStep(2, stringResource(R.string.personal_to_team_migration_team_name_step), navigator::navigateBack) {
        Text(stringResource(R.string.personal_to_team_migration_team_name_description), style = typography().body01, color = colorsScheme().onBackground)
        // The field writes straight into teamNameTextState, so there is no copy on this screen
        // that could drift from what the migration sends.
        WireTextField(
            teamMigrationViewModel.teamNameTextState, testTag = "teamNameInput",
            placeholder = stringResource(R.string.personal_to_team_migration_team_name_text_field_placeholder)
        )
        // Disabled while the text is blank: "" or "   " disables it and "Acme" enables it. Because
        // the migration trims, a whitespace-only name cannot reach it through this button.
        WirePrimaryButton(
            text = stringResource(R.string.label_continue),
            onClick = { navigator.navigate(TeamMigrationConfirmationStepScreenDestination) },
            state = if (teamMigrationViewModel.teamNameTextState.text.isBlank()) WireButtonState.Disabled else WireButtonState.Default
        )
    }
}
