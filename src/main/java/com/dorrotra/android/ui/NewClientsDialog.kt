/*
 * Shows an alert listing the clients in the given NewClientsData, one line for each client, filled
 * from its date and device info. The title and message change when the data is about another user,
 * whose name goes into the message, or an empty string when it is null. The OK button and a
 * dismiss request both call onDismiss.
 */
package com.dorrotra.android.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.colorsScheme

/** Tells that clients were added to an account: each one's device and time. */
@Composable
fun NewClientsDialog(data: NewClientsData, onDismiss: () -> Unit) {
    val resources = LocalContext.current.resources
    // This uses plain resources instead of stringResource because joinToString's transform lambda
    // is not composable. Each client becomes one formatted line, and the lines are joined with
    // newlines.
    val devices = data.clientsInfo.joinToString("\n") { resources.getString(R.string.new_device_dialog_message_defice_info, it.date, it.deviceInfo) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(stringResource(if (data is NewClientsData.OtherUser) R.string.new_device_dialog_other_user_title else R.string.new_device_dialog_current_user_title))
        },
        text = {
            Text(
                if (data is NewClientsData.OtherUser) stringResource(R.string.new_device_dialog_other_user_message, data.userName.orEmpty(), devices)
                else stringResource(R.string.new_device_dialog_current_user_message, devices)
            )
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_ok), color = colorsScheme().primary) } }
    )
}
