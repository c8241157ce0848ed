/*
 * Wraps lambda5, the background-framed on-premises login, in EdgeToEdgePreview with false as the
 * first argument.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.common.preview.EdgeToEdgePreview

internal val ComposableSingletonsNewLoginScreen6: @Composable (() -> Unit) = {
    EdgeToEdgePreview(false, ComposableSingletonsNewLoginScreenKt.lambda5)
}
