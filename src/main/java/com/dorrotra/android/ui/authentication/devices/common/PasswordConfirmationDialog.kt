/*
 * Shows a stateless confirmation dialog. The caller owns the password text state and the
 * invalid-password flag, and decides what confirming does. The dialog only lays out the message
 * and the password field, and forwards the confirm and dismiss taps to the caller.
 */
package com.dorrotra.android.ui.authentication.devices.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.colorsScheme

/**
 * Asks for the account's password before one of its devices is removed (a reset removes this one): [title], [text], the
 * password field (marked when [invalidPassword]) and [confirmText], which does it.
 */
@Composable
fun PasswordConfirmationDialog(
    title: String,
    text: String,
    confirmText: String,
    passwordTextState: TextFieldState,
    invalidPassword: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside or pressing back calls onDismiss, just as Cancel does.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                Text(text)
                // The error text appears only while invalidPassword is true.
                WireTextField(
                    passwordTextState, stringResource(R.string.login_password_label), "removeDevicePasswordInput", password = true,
                    isError = invalidPassword,
                    errorText = if (invalidPassword) stringResource(R.string.remove_device_invalid_password) else null
                )
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = colorsScheme().error) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_cancel)) } }
    )
}
