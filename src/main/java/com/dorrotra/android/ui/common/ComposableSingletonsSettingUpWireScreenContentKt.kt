/*
 * Shows a circular progress indicator in the onBackground colour.
 */
package com.dorrotra.android.ui.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.common.progress.WireCircularProgressIndicator
import com.dorrotra.android.ui.theme.wireColorScheme

object `ComposableSingletons$SettingUpWireScreenContentKt` {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed directly as
     * AnimatedVisibility content.
     */
    internal var lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        WireCircularProgressIndicator(progressColor = MaterialTheme.wireColorScheme.onBackground)
    }
}
