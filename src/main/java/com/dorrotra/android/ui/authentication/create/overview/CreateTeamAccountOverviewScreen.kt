/*
 * Opens the shared account-creation overview with the flow type fixed to a team and the view model
 * supplied by Hilt.
 */
package com.dorrotra.android.ui.authentication.create.overview

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType

@Composable
fun CreateTeamAccountOverviewScreen(
    navigator: Navigator,
    viewModel: CreateAccountOverviewViewModel = hiltViewModel()
) {
    CreateAccountOverview(navigator, viewModel, CreateAccountFlowType.CreateTeam)
}
