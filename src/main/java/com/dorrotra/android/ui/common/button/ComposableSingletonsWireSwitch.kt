/*
 * Holds shared composable lambdas: one empty, and four rendering WireSwitch with true or false,
 * enabled or disabled.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.runtime.Composable

object ComposableSingletonsWireSwitch {
    internal val lambda1: @Composable () -> Unit = { }

    internal val lambda2: @Composable () -> Unit = { WireSwitch(true, {}) }

    internal val lambda3: @Composable () -> Unit = { WireSwitch(false, {}) }

    /**
     * Disabled variants pass enabled = false explicitly.
     */
    internal val lambda4: @Composable () -> Unit = { WireSwitch(true, {}, enabled = false) }

    internal val lambda5: @Composable () -> Unit = { WireSwitch(false, {}, enabled = false) }
}
