package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.preview.EdgeToEdgePreview

// The parts of the new login container's previews that ComposableSingletonsNewLoginContainerKt holds.

// the preview scaffold's empty top bar
internal val newLoginContainerLambda1: @Composable () -> Unit = {}

// the scaffold's content: the auth background, inset by the scaffold, with the container on it
internal val newLoginContainerLambda2: @Composable (PaddingValues) -> Unit = { padding ->
    WireAuthBackgroundLayout(Modifier.padding(padding), ComposableSingletonsNewLoginContainerKt.lambda12)
}

// the first step's subtitle, under the header with a snackbar host (lambda4)
internal val newLoginContainerLambda3: @Composable ColumnScope.() -> Unit = {
    NewLoginSubtitle(stringResource(R.string.enterprise_login_credentials_title))
}

// the first step's content: the user identifier's label
internal val newLoginContainerLambda5: @Composable ColumnScope.() -> Unit = {
    Text(stringResource(R.string.enterprise_login_user_identifier_label))
}

// the password step's header
internal val newLoginContainerLambda6: @Composable () -> Unit = { NewLoginHeader(title = stringResource(R.string.enterprise_login_password_title)) }

// the password step's content: its button
internal val newLoginContainerLambda7: @Composable ColumnScope.() -> Unit = {
    WirePrimaryButton(text = stringResource(R.string.label_login), onClick = {})
}

// the code step's header
internal val newLoginContainerLambda8: @Composable () -> Unit = {
    NewLoginHeader(title = stringResource(R.string.enterprise_login_verification_code_title))
}

// the code step's content: its button
internal val newLoginContainerLambda9: @Composable ColumnScope.() -> Unit = {
    WirePrimaryButton(text = stringResource(R.string.enterprise_login_next), onClick = {})
}

// the first step in the container, with a way back
internal val newLoginContainerLambda10: @Composable () -> Unit = {
    NewLoginContainer(canNavigateBack = true, onBackClicked = {}, header = { ComposableSingletonsNewLoginContainerKt.lambda4() }, content = newLoginContainerLambda5)
}

// the password step in the container
internal val newLoginContainerLambda11: @Composable () -> Unit = {
    NewLoginContainer(canNavigateBack = false, onBackClicked = {}, header = { newLoginContainerLambda6() }, content = newLoginContainerLambda7)
}

// the code step in the container, centred on the background
internal val newLoginContainerLambda12: @Composable BoxScope.() -> Unit = {
    NewLoginContainer(
        canNavigateBack = false, onBackClicked = {}, header = { newLoginContainerLambda8() },
        modifier = Modifier.align(Alignment.Center), content = newLoginContainerLambda9
    )
}

// the scaffold of the preview
internal val newLoginContainerLambda13: @Composable () -> Unit = { Scaffold(topBar = newLoginContainerLambda1, content = newLoginContainerLambda2) }

// the preview, edge to edge
internal val newLoginContainerLambda14: @Composable () -> Unit = { EdgeToEdgePreview(false, newLoginContainerLambda13) }
