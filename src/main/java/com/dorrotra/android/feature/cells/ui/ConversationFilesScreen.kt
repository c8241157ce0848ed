/*
 * Wraps the cell file list in a titled screen whose back action goes through the navigator; the
 * view model comes from Hilt unless a caller passes one.
 */
package com.dorrotra.android.feature.cells.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.feature.cells.R
import com.dorrotra.android.navigation.WireNavigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun ConversationFilesScreen(
    navigator: WireNavigator,
    viewModel: CellViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.conversation_files_title),
        onNavigateBack = navigator::navigateBack
    ) {
        // The screen supplies its own empty-list message; loading and errors are handled by the
        // list.
        CellFilesList(viewModel, stringResource(R.string.conversation_file_list_empty_message))
    }
}
