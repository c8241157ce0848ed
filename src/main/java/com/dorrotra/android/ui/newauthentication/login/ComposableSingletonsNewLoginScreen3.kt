/*
 * Wraps lambda2, the background-framed default-backend login, in EdgeToEdgePreview with false as
 * the first argument.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.common.preview.EdgeToEdgePreview

internal val ComposableSingletonsNewLoginScreen3: @Composable (() -> Unit) = {
    EdgeToEdgePreview(false, ComposableSingletonsNewLoginScreenKt.lambda2)
}
