package com.dorrotra.android.ui.userprofile.teammigration

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography

private const val TEAM_MIGRATION_STEPS = 4

/** One step of the team migration: which of the four it is, its title, and its [content]. */
@Composable
fun TeamMigrationStep(step: Int, title: String, onNavigateBack: (() -> Unit)?, content: @Composable ColumnScope.() -> Unit) {
    WireScreen(title = title, onNavigateBack = onNavigateBack) {
        Text(stringResource(R.string.personal_to_team_migration_step_label, step, TEAM_MIGRATION_STEPS), style = typography().label01, color = colorsScheme().secondaryText)
        content()
    }
}

/** A list of points, one line each. */
@Composable
fun TeamMigrationBulletList(vararg items: Int) {
    items.forEach { Text("• " + stringResource(it), style = typography().body01, color = colorsScheme().onBackground) }
}
