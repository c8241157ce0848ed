/*
 * Lets the user name and create a folder, then hands the new folder's name and id back to the
 * caller. The view model checks the name and creates the folder; errors from either step show
 * under the field as string resources.
 */
package com.dorrotra.android.ui.home.conversations.folder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.ramcosta.composedestinations.result.ResultBackNavigator

/** Names a new folder of the self user's and makes it; the folder is handed back. */
@Composable
fun NewConversationFolderScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<NewConversationFolderNavBackArgs>,
    viewModel: NewFolderViewModel = hiltViewModel()
) {
    // Back without creating returns no result, so the folders screen does nothing.
    WireScreen(title = stringResource(R.string.label_new_folder), onNavigateBack = resultNavigator::navigateBack) {
        Text(stringResource(R.string.folder_create_description), style = typography().body01, color = colorsScheme().secondaryText)
        // The error text follows the view model's error, which each create attempt recomputes, so
        // a valid attempt clears an earlier message.
        WireTextField(
            state = viewModel.textState,
            placeholder = stringResource(R.string.new_folder_folder_name),
            errorText = viewModel.error?.let { stringResource(it.message) },
            modifier = Modifier.padding(vertical = dimensions().spacing16x).testTag("folderNameInput")
        )
        // Always enabled; checking happens inside createFolder. Only a created folder triggers
        // navigation, with its name and id.
        WirePrimaryButton(
            text = stringResource(R.string.new_folder_create_folder),
            onClick = { viewModel.createFolder { resultNavigator.navigateBack(NewConversationFolderNavBackArgs(it.name, it.id)) } }
        )
    }
}

/**
 * Maps each error to its message resource. The when names every entry, so adding one to the enum
 * forces a case here.
 */
private val FolderNameError.message: Int
    get() = when (this) {
        FolderNameError.Empty -> R.string.new_folder_error_name_empty
        FolderNameError.TooLong -> R.string.new_folder_error_name_exceeded_limit_error
        FolderNameError.Exists -> R.string.new_folder_error_name_exist
        // Used when the name passed every check but the create call returned Either.Left.
        FolderNameError.CreationFailed -> R.string.new_folder_failure
    }
