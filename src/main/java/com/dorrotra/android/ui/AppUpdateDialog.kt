package com.dorrotra.android.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.dorrotra.android.R
import com.dorrotra.android.util.AppVersionInfo

/** A newer version the update server offers; [required] when this one is older than the oldest it supports. */
data class AppUpdate(val info: AppVersionInfo, val required: Boolean)

/**
 * Offers the update found at start. A required one blocks the app: the dialog cannot be put off and
 * stays after its button opened the download; an optional one can be put off until the next start.
 */
@Composable
fun AppUpdateDialog(update: AppUpdate, onUpdate: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = !update.required, dismissOnClickOutside = !update.required),
        title = {
            Text(stringResource(if (update.required) R.string.api_versioning_client_update_required_title else R.string.update_app_dialog_title))
        },
        text = {
            Text(
                if (update.required) stringResource(R.string.api_versioning_client_update_required_message, update.info.mMinVerName.orEmpty())
                else stringResource(R.string.update_app_dialog_body, update.info.mLastVerName.orEmpty())
            )
        },
        confirmButton = { TextButton(onClick = onUpdate) { Text(stringResource(R.string.update_app_dialog_button)) } },
        dismissButton = if (update.required) null else {
            { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_not_now)) } }
        }
    )
}
