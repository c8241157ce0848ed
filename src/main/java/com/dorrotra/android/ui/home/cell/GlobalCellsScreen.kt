/*
 * Puts a New button above the Cells file list. The button pushes the folder creation screen
 * through the home navigator, and the list draws from the injected CellViewModel, with a message
 * for when it is empty. The home state holder is used only for its navigator.
 */
package com.dorrotra.android.ui.home.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.feature.cells.ui.CellFilesList
import com.dorrotra.android.feature.cells.ui.CellViewModel
import com.dorrotra.android.feature.cells.ui.destinations.CreateFolderScreenDestination
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.feature.cells.R as CellsR

/** The home section of files: everything on the account's Cells server; a new folder from here. */
@Composable
fun GlobalCellsScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: CellViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.cells_screen_title)
    ) {
        WirePrimaryButton(stringResource(CellsR.string.cells_new_label), { homeStateHolder.navigator.navigate(CreateFolderScreenDestination) })
        CellFilesList(viewModel, stringResource(CellsR.string.file_list_empty_message))
    }
}
