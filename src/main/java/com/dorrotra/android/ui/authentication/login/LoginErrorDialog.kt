/*
 * Turns a DialogError into a title and a body, then shows them in an alert whose OK button and
 * outside dismissal both call onDismiss. The three fixed errors map to fixed string pairs. A
 * GenericError takes its strings from its CoreFailure through the resources of the current
 * context.
 */
package com.dorrotra.android.ui.authentication.login

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.util.dialogErrorStrings

/** What the dialog of a failed sign-in says. */
data class LoginDialogErrorData(val title: String, val body: String)

/**
 * Composable because stringResource and LocalContext are read during composition; the when is
 * exhaustive over the sealed DialogError, so a new kind will not compile until it is mapped here.
 */
@Composable
fun LoginState.Error.DialogError.toLoginDialogErrorData(): LoginDialogErrorData = when (this) {
    LoginState.Error.DialogError.InvalidCredentialsError -> LoginDialogErrorData(
        stringResource(R.string.login_error_invalid_credentials_title), stringResource(R.string.login_error_invalid_credentials_message)
    )
    LoginState.Error.DialogError.InvalidSSOCodeError -> LoginDialogErrorData(
        stringResource(R.string.sso_error_dialog_title), stringResource(R.string.login_error_invalid_sso_code)
    )
    LoginState.Error.DialogError.ProxyError -> LoginDialogErrorData(
        stringResource(R.string.error_socket_title), stringResource(R.string.error_socket_message)
    )
    is LoginState.Error.DialogError.GenericError ->
        coreFailure.dialogErrorStrings(LocalContext.current.resources).let { LoginDialogErrorData(it.title, it.message) }
}

/** The dialog that tells why a sign-in failed. */
@Composable
fun LoginErrorDialog(dialogData: LoginDialogErrorData, onDismiss: () -> Unit) {
    // Dismissing and OK run the same callback, so the caller resets its loginState either way;
    // both login view models set it back to Default.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(dialogData.title) },
        text = { Text(dialogData.body) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_ok), color = colorsScheme().primary) } }
    )
}
