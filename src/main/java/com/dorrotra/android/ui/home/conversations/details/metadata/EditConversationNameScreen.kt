/*
 * Shows the rename form: a text field bound to the view model's name state, an error line and a
 * save button. Saving goes through the view model, and the screen navigates back only after the
 * view model reports the name saved.
 */
package com.dorrotra.android.ui.home.conversations.details.metadata

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme

/** Renames the group: a field with its name, saved on the backend and here. */
@Composable
fun EditConversationNameScreen(navigator: Navigator, viewModel: EditConversationMetadataViewModel = hiltViewModel()) {
    // Keyed on saved, so the effect runs again when saved flips, and it goes back only once saved
    // has become true.
    LaunchedEffect(viewModel.saved) { if (viewModel.saved) navigator.navigateBack() }
    WireScreen(title = stringResource(R.string.conversation_details_options_group_name), onNavigateBack = navigator::navigateBack) {
        WireTextField(viewModel.nameState, label = stringResource(R.string.group_name_title), testTag = "groupNameInput")
        // Shown after a failed rename and hidden again after a later success, since failed follows
        // each result.
        if (viewModel.failed) Text(stringResource(R.string.error_unknown_message), color = colorsScheme().error)
        // Disabled while the text is blank; saveName checks the trimmed text for emptiness again
        // before renaming.
        WirePrimaryButton(
            text = stringResource(R.string.label_save),
            onClick = { viewModel.saveName() },
            modifier = Modifier.fillMaxWidth(),
            state = if (viewModel.nameState.text.isBlank()) WireButtonState.Disabled else WireButtonState.Default
        )
    }
}
