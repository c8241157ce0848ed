/*
 * Draws the client-limit step from RemoveDeviceViewModel's state: an intro message, the last
 * failure if there is one, and one row per client with a Remove button. A tap hands the client and
 * the onNext navigation to the view model. The view model then either removes the client at once
 * or sets removing, which brings up the password dialog at the bottom. The dialog's confirm and
 * dismiss go back to the view model, and its field is the view model's passwordTextState, so the
 * password is read there on confirm.
 */
package com.dorrotra.android.ui.authentication.devices.remove

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.devices.common.PasswordConfirmationDialog
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.android.util.uiText

/** The client limit is reached: the account's devices, each with "Remove"; removing one signs this device in. */
@Composable
fun RemoveDeviceScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: RemoveDeviceViewModel = hiltViewModel()
) {
    val state = viewModel.state
    // Handed to the view model rather than called here; the view model calls it only after a
    // client is deleted and this device's client is registered, and it navigates with
    // clearBackStack set.
    val onNext: (com.ramcosta.composedestinations.spec.Direction) -> Unit = { navigator.navigate(it, clearBackStack = true) }
    WireScreen(title = stringResource(R.string.remove_device_title), onNavigateBack = navigator::navigateBack) {
        Text(text = stringResource(R.string.remove_device_message), style = typography().body01, color = colorsScheme().onBackground)
        // Shown only while state.failure is set, which happens when loading the clients, a
        // deletion or a registration fails with a generic failure.
        state.failure?.let { Text(text = stringResource((it.uiText() as UIText.StringResource).resId), color = colorsScheme().error) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(dimensions().spacing8x)) {
            // Keyed by client id so each row keeps its identity when a removed client is dropped
            // from the list.
            items(state.clients, key = { it.id.value }) { client ->
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.weight(1f)) {
                        // Falls back from label to model to the unknown-device string; for
                        // example, a client with no label but a model shows the model.
                        Text(text = client.label ?: client.model ?: stringResource(R.string.device_name_unknown), style = typography().title02, color = colorsScheme().onBackground)
                        Text(text = stringResource(R.string.remove_device_id_label, client.id.value), style = typography().subline01, color = colorsScheme().secondaryText)
                    }
                    // onNext goes along so a removal that needs no password can go straight on to
                    // the initial sync.
                    TextButton(onClick = { viewModel.onItemClicked(client, onNext) }) {
                        Text(text = stringResource(R.string.remove_device_label), color = colorsScheme().error)
                    }
                }
            }
        }
    }
    // The dialog shows only while a client is chosen and the account needs a password; a wrong
    // password keeps removing set, so the dialog stays open with invalidPassword shown.
    if (state.removing != null && state.isPasswordRequired) {
        PasswordConfirmationDialog(
            stringResource(R.string.remove_device_dialog_title),
            stringResource(R.string.remove_device_details_description, state.removing.label ?: state.removing.id.value),
            stringResource(R.string.label_remove), viewModel.passwordTextState, state.invalidPassword,
            onConfirm = { viewModel.onRemoveConfirmed(onNext) }, onDismiss = viewModel::onRemoveDismissed
        )
    }
}
