/*
 * Tells the user that the account or team was created, with texts chosen by the flow type. Get
 * started then opens the handle step. The flow type is read through the summary view model, which
 * reads it from the saved navigation arguments.
 */
package com.dorrotra.android.ui.authentication.create.summary

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.CreateAccountUsernameScreenDestination

/** The account was created and is signed in; "Get started" goes on to choosing its handle. */
@Composable
fun CreateAccountSummaryScreen(
    navigator: Navigator,
    navArgs: CreateAccountSummaryNavArgs,
    viewModel: CreateAccountSummaryViewModel = hiltViewModel()
) {
    // The flow type comes from the view model's saved arguments; any type other than a personal
    // account gets the team texts.
    val personal = viewModel.navArgs.flowType == CreateAccountFlowType.CreatePersonalAccount
    WireScreen(title = stringResource(if (personal) R.string.create_personal_account_summary_title else R.string.create_team_summary_title)) {
        Text(
            text = stringResource(if (personal) R.string.create_personal_account_summary_text else R.string.create_team_summary_text),
            style = typography().body01, color = colorsScheme().onBackground
        )
        // Clearing the back stack means back from the handle step does not return to this summary.
        WirePrimaryButton(text = stringResource(R.string.label_get_started), onClick = { navigator.navigate(CreateAccountUsernameScreenDestination, clearBackStack = true) })
    }
}
