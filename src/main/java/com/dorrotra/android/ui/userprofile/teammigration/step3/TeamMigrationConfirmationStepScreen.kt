/*
 * Third migration step: it lists what will change, asks the user to accept the terms, shows the
 * last migration failure and starts the migration. All of this state lives in the shared view
 * model, so it survives moving back and forth between steps. Only a successful migration moves on
 * to the done step; a failure stays here, with its message, so the user can retry.
 */
package com.dorrotra.android.ui.userprofile.teammigration.step3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireLabelledCheckbox
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.destinations.TeamMigrationDoneStepScreenDestination
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationBulletList
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationStep
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamFailure

/** The third step: what changes, the terms to accept, and the migration itself. */
@Composable
fun TeamMigrationConfirmationStepScreen(
    navigator: Navigator,
    teamMigrationViewModel: TeamMigrationViewModel
) {
    // Read once per composition; the view model replaces state through a copy, so each change
    // triggers a recomposition with fresh values.
    val state = teamMigrationViewModel.state
    TeamMigrationStep(3, stringResource(R.string.personal_to_team_migration_confirmation_step), navigator::navigateBack) {
        TeamMigrationBulletList(
            R.string.personal_to_team_migration_confirmation_step_bullet_list_first_item,
            R.string.personal_to_team_migration_confirmation_step_bullet_list_second_item,
            R.string.personal_to_team_migration_confirmation_step_bullet_list_third_item
        )
        // Toggling calls onTermsAcceptedChange, which copies the state with the new flag, and the
        // button below follows it.
        WireLabelledCheckbox(
            stringResource(R.string.personal_to_team_migration_confirmation_step_wire_terms_of_use_accept_label),
            state.isTermsAccepted, teamMigrationViewModel::onTermsAcceptedChange
        )
        // Shown only while failure is non-null; starting a new attempt clears it, so the message
        // disappears as soon as the button is pressed again.
        state.failure?.let { failure ->
            Text(stringResource(R.string.personal_to_team_migration_error_title), color = colorsScheme().error)
            // This when is an expression with no else branch, so it must cover every failure type;
            // adding a failure type stops this from compiling until it gets a message.
            Text(
                stringResource(
                    when (failure) {
                        MigrateFromPersonalToTeamFailure.UserAlreadyInTeam -> R.string.personal_to_team_migration_error_message_already_in_team
                        // A NoNetwork failure is shown with the slow-network message.
                        MigrateFromPersonalToTeamFailure.NoNetwork -> R.string.personal_to_team_migration_error_message_slow_network
                        is MigrateFromPersonalToTeamFailure.UnknownError -> R.string.personal_to_team_migration_error_message_unknown_error
                    }
                ),
                color = colorsScheme().error
            )
        }
        // Enabled only when the terms are accepted and no migration is running; for example,
        // accepted true and migrating true gives Disabled, which blocks a second request.
        // Navigation happens only in the success callback.
        WirePrimaryButton(
            text = stringResource(R.string.create_team_title),
            onClick = { teamMigrationViewModel.migrateFromPersonalToTeamAccount { navigator.navigate(TeamMigrationDoneStepScreenDestination) } },
            state = if (state.isTermsAccepted && !state.isMigrating) WireButtonState.Default else WireButtonState.Disabled
        )
    }
}
