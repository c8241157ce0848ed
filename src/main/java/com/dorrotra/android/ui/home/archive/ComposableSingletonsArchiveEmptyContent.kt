/*
 * Keeps one shared composable lambda that draws ArchiveEmptyContent, created once and reused.
 */
package com.dorrotra.android.ui.home.archive

import androidx.compose.runtime.Composable

object `ComposableSingletons$ArchiveEmptyContentKt` {
    internal val lambda_1: @Composable () -> Unit = {
        ArchiveEmptyContent()
    }
}
