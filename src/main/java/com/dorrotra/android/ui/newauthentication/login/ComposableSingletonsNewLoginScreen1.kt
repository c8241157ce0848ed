package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

// Login content on the default backend
internal val ComposableSingletonsNewLoginScreen1: @Composable (BoxScope.() -> Unit) = {
    LoginContent(
        NewLoginScreenState(),
        TextFieldState(),
        ServerConfig.DEFAULT.copy(isOnPremises = false),
        {},
        false,
        {}
    )
}
