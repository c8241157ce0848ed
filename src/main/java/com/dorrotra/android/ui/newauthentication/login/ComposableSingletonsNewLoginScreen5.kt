/*
 * Draws lambda4's on-premises login content inside WireAuthBackgroundLayout, passing the layout's
 * BoxScope receiver through to it.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout

internal val ComposableSingletonsNewLoginScreen5: @Composable (() -> Unit) = {
    WireAuthBackgroundLayout {
        ComposableSingletonsNewLoginScreenKt.lambda4(this)
    }
}
