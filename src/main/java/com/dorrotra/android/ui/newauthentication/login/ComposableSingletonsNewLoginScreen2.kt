/*
 * Draws lambda1's default-backend login content inside WireAuthBackgroundLayout, passing the
 * layout's BoxScope receiver through to it.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout

internal val ComposableSingletonsNewLoginScreen2: @Composable (() -> Unit) = {
    WireAuthBackgroundLayout {
        ComposableSingletonsNewLoginScreenKt.lambda1(this)
    }
}
