package com.dorrotra.android.feature.cells.ui.createfolder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.feature.cells.R
import com.dorrotra.android.navigation.WireNavigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun CreateFolderScreen(
    navigator: WireNavigator
) {
    WireScreen(
        title = stringResource(R.string.cells_create_folder),
        onNavigateBack = navigator::navigateBack
    )
}
