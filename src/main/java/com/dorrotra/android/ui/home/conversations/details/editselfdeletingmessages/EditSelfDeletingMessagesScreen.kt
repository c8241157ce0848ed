/*
 * Offers Off plus one radio button for each entry of the view model's TIMERS, keeps the choice in
 * the view model's selected, and saves it with one button. A null selected stands for Off. When
 * saved turns true, the screen navigates back.
 */
package com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.LabelledRadioButton
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography

/** The group's self-deleting timer: off or one of the durations, saved on the backend and here. */
@Composable
fun EditSelfDeletingMessagesScreen(navigator: Navigator, viewModel: EditSelfDeletingMessagesViewModel = hiltViewModel()) {
    // Keyed on saved, so the effect reruns when saved changes and navigates back only when it is
    // true.
    LaunchedEffect(viewModel.saved) { if (viewModel.saved) navigator.navigateBack() }
    WireScreen(title = stringResource(R.string.self_deleting_messages_title), onNavigateBack = navigator::navigateBack) {
        Text(stringResource(R.string.self_deleting_messages_option_description), style = typography().body01, color = colorsScheme().secondaryText)
        LabelledRadioButton(stringResource(R.string.label_off), viewModel.selected == null) { viewModel.selected = null }
        // Each timer is matched to selected by equality and labelled with its own toString text.
        EditSelfDeletingMessagesViewModel.TIMERS.forEach { timer ->
            LabelledRadioButton(timer.toString(), viewModel.selected == timer) { viewModel.selected = timer }
        }
        if (viewModel.failed) Text(stringResource(R.string.error_unknown_message), color = colorsScheme().error)
        // Always enabled, even when the choice has not changed.
        WirePrimaryButton(stringResource(R.string.label_save), { viewModel.applyTimer() }, Modifier.fillMaxWidth())
    }
}
