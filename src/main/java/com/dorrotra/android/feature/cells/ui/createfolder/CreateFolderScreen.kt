/*
 * Shows a name field and a confirm button for a new folder, reads everything from
 * CreateFolderViewModel and leaves the screen once the folder is created.
 */
package com.dorrotra.android.feature.cells.ui.createfolder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.feature.cells.R
import com.dorrotra.android.R as AppR
import com.dorrotra.android.navigation.WireNavigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton

@Composable
fun CreateFolderScreen(
    navigator: WireNavigator,
    viewModel: CreateFolderViewModel = hiltViewModel()
) {
    // Keyed on the state, so the effect reruns on each state change and navigates back only when
    // the state becomes Created.
    LaunchedEffect(viewModel.state) { if (viewModel.state == CreateFolderState.Created) navigator.navigateBack() }
    WireScreen(
        title = stringResource(R.string.cells_create_folder),
        onNavigateBack = navigator::navigateBack
    ) {
        // The error text shows only while the state is Failed; the view model returns to Editing
        // on the next name change, which clears it.
        WireTextField(
            state = viewModel.folderNameTextState,
            label = stringResource(R.string.cells_folder_name),
            testTag = "folderNameInput",
            errorText = if (viewModel.state == CreateFolderState.Failed) stringResource(R.string.action_failed) else null
        )
        // Disabled for a blank name (spaces alone count as blank) and while a request runs, so no
        // second create starts before the first ends.
        WirePrimaryButton(
            text = stringResource(AppR.string.label_confirm),
            onClick = viewModel::createFolder,
            state = if (viewModel.folderName.isBlank() || viewModel.state == CreateFolderState.Creating) WireButtonState.Disabled
            else WireButtonState.Default
        )
    }
}
