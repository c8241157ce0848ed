/*
 * Exposes six login-screen lambdas under numbered names. Entries 1 and 4 are the login content for
 * the default and on-premises backends, 2 and 5 frame that content in the background layout, and 3
 * and 6 wrap those frames in EdgeToEdgePreview.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewLoginScreenKt {
    val lambda1: @Composable (BoxScope.() -> Unit) = ComposableSingletonsNewLoginScreen1
    val lambda2: @Composable (() -> Unit) = ComposableSingletonsNewLoginScreen2
    val lambda3: @Composable (() -> Unit) = ComposableSingletonsNewLoginScreen3
    val lambda4: @Composable (BoxScope.() -> Unit) = ComposableSingletonsNewLoginScreen4
    val lambda5: @Composable (() -> Unit) = ComposableSingletonsNewLoginScreen5
    val lambda6: @Composable (() -> Unit) = ComposableSingletonsNewLoginScreen6
}
