package com.dorrotra.android.ui.userprofile.teammigration.step1

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel

@Composable
fun TeamMigrationTeamPlanStepScreen(
    navigator: Navigator,
    teamMigrationViewModel: TeamMigrationViewModel
) {
    WireScreen(
        title = stringResource(R.string.personal_to_team_migration_team_plan_step),
        onNavigateBack = navigator::navigateBack
    )
}
