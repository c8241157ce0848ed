package com.dorrotra.android.ui.authentication.login

import androidx.compose.runtime.Composable

// Shows the login error dialog for a proxy error, with a dismiss action that does nothing
private val previewLoginErrorDialogLambda3 = @Composable {
    // The dialog data comes from the error's own mapping, not built by hand.
    LoginErrorDialog(
        dialogData = LoginState.Error.DialogError.ProxyError.toLoginDialogErrorData(),
        onDismiss = {}
    )
}
