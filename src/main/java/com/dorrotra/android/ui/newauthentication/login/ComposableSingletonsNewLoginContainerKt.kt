/*
 * Holds fourteen composable lambdas as shared instances, typed by the scope they run in: no
 * receiver, PaddingValues, ColumnScope or BoxScope. Thirteen are taken straight from top-level
 * values, and only lambda4 is built here, by wrapping lambda3 in a NewLoginHeader.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewLoginContainerKt {
    val lambda1: @Composable (() -> Unit) = newLoginContainerLambda1
    val lambda2: @Composable ((PaddingValues) -> Unit) = newLoginContainerLambda2
    val lambda3: @Composable (ColumnScope.() -> Unit) = newLoginContainerLambda3
    /**
     * The lambda reads lambda3 only when it is composed, not while the object is being
     * initialized. Because of that, declaration order cannot leave it null. The header takes
     * lambda3 as its content and shows the snackbar host.
     */
    val lambda4: @Composable (() -> Unit) =
        @Composable {
            NewLoginHeader(
                content = lambda3,
                showSnackBarHost = true
            )
        }
    val lambda5: @Composable (ColumnScope.() -> Unit) = newLoginContainerLambda5
    val lambda6: @Composable (() -> Unit) = newLoginContainerLambda6
    val lambda7: @Composable (ColumnScope.() -> Unit) = newLoginContainerLambda7
    val lambda8: @Composable (() -> Unit) = newLoginContainerLambda8
    val lambda9: @Composable (ColumnScope.() -> Unit) = newLoginContainerLambda9
    val lambda10: @Composable (() -> Unit) = newLoginContainerLambda10
    val lambda11: @Composable (() -> Unit) = newLoginContainerLambda11
    val lambda12: @Composable (BoxScope.() -> Unit) = newLoginContainerLambda12
    val lambda13: @Composable (() -> Unit) = newLoginContainerLambda13
    val lambda14: @Composable (() -> Unit) = newLoginContainerLambda14
}
