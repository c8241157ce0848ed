package com.dorrotra.android.ui.home.settings.backup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun BackupAndRestoreScreen(
    navigator: Navigator,
    viewModel: BackupAndRestoreViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.backup_and_restore_screen_title),
        onNavigateBack = navigator::navigateBack
    )
}
