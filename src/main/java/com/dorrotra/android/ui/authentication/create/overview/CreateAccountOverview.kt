/*
 * Shows the introduction for either account kind and starts the creation flow. The personal and
 * team overview screens both call it with their own flow type. The flow type picks the texts, and
 * Continue opens the email step with that flow type and the backend taken from the overview view
 * model's arguments.
 */
package com.dorrotra.android.ui.authentication.create.overview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.CreateAccountEmailScreenDestination

/** What creating an account of [flowType] means; "Continue" opens its first step, the email. */
@Composable
fun CreateAccountOverview(navigator: Navigator, viewModel: CreateAccountOverviewViewModel, flowType: CreateAccountFlowType) {
    // Any flow type other than a personal account gets the team texts.
    val personal = flowType == CreateAccountFlowType.CreatePersonalAccount
    WireScreen(
        title = stringResource(if (personal) R.string.create_personal_account_title else R.string.create_team_title),
        onNavigateBack = navigator::navigateBack
    ) {
        Text(
            text = stringResource(if (personal) R.string.create_personal_account_text else R.string.create_team_text),
            style = typography().body01,
            color = colorsScheme().onBackground
        )
        // Passes customServerConfig on unchanged; null reaches the email step as null, and the
        // default backend is used there.
        WirePrimaryButton(
            text = stringResource(R.string.label_continue),
            onClick = { navigator.navigate(CreateAccountEmailScreenDestination(flowType, viewModel.navArgs.customServerConfig)) }
        )
    }
}
