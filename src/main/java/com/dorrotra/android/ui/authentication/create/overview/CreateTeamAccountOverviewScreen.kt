package com.dorrotra.android.ui.authentication.create.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun CreateTeamAccountOverviewScreen(
    navigator: Navigator,
    viewModel: CreateAccountOverviewViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.create_team_title),
        onNavigateBack = navigator::navigateBack
    )
}
