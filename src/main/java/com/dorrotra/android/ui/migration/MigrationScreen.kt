/*
 * Draws whatever state the migration view model is in: a progress screen while the work runs, a
 * failure notice with an OK button, and a one-time navigation once it has finished. The screen
 * keeps no state of its own. Each recomposition reads viewModel.state, which the view model
 * updates from the unique work's latest WorkInfo.
 */
package com.dorrotra.android.ui.migration

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.migration.MigrationStep
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.WireActivityViewModel
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.ramcosta.composedestinations.spec.Direction

/** The migration of the old app's data with its progress; when it is over, on as a start goes (or sign-in without an account). */
@Composable
fun MigrationScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: MigrationViewModel = hiltViewModel(),
    activityViewModel: WireActivityViewModel = hiltViewModel(LocalContext.current as ComponentActivity)
) {
    // The state is bound to a local val so each branch can smart-cast it. InProgress with a null
    // step is the view model's starting value, before the worker reports a step, and its title has
    // no counter. With a step, for example done = 1 and steps = 2, the title is
    // migration_title_step formatted with 1 and 2.
    when (val state = viewModel.state) {
        is MigrationState.InProgress -> WireScreen(
            title = if (state.step == null) stringResource(R.string.migration_title)
            else stringResource(R.string.migration_title_step, state.done, state.steps)
        ) {
            // The message follows the step: a general message before any step is reported, then
            // one for the accounts step and one for the data step.
            Text(
                stringResource(
                    when (state.step) {
                        null -> R.string.migration_message
                        MigrationStep.ACCOUNTS -> R.string.migration_accounts_message
                        MigrationStep.DATA -> R.string.migration_messages_message
                    }
                )
            )
        }
        // Failed comes from a FAILED or CANCELLED work state.
        MigrationState.Failed -> WireScreen(title = stringResource(R.string.migration_title)) {
            Text(stringResource(R.string.migration_messages_failure))
            // OK calls skipFailedMigration. That sets Finished from the current session, so the
            // user goes on with whatever was carried over.
            TextButton(onClick = viewModel::skipFailedMigration) { Text(stringResource(R.string.label_ok)) }
        }
        is MigrationState.Finished -> LaunchedEffect(state) {
            // The effect is keyed on the Finished value, so it runs once for each distinct result
            // and not on every recomposition.
            val next: Direction = when {
                // If a session has an account, navigation goes to its signed-in destination.
                // Without one, it goes to the new login if the selector allows it, otherwise to
                // the welcome screen.
                state.account != null -> activityViewModel.signedInDestination(state.account)
                loginTypeSelector.canUseNewLogin() -> NewLoginScreenDestination()
                else -> WelcomeScreenDestination()
            }
            // Clearing the back stack means Back cannot return to the migration screen.
            navigator.navigate(next, clearBackStack = true)
        }
    }
}
