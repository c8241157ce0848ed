package com.dorrotra.android.ui.userprofile.teammigration.step2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.userprofile.teammigration.TeamMigrationViewModel

@Composable
fun TeamMigrationTeamNameStepScreen(
    navigator: Navigator,
    teamMigrationViewModel: TeamMigrationViewModel
) {
    WireScreen(
        title = stringResource(R.string.personal_to_team_migration_team_name_step),
        onNavigateBack = navigator::navigateBack
    )
}
