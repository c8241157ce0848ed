/*
 * Holds a composable that shows the discard confirmation dialog with both callbacks empty.
 */
package com.dorrotra.android.feature.sketch

import androidx.compose.runtime.Composable

internal val drawingDiscardConfirmationDialogLambda1: @Composable () -> Unit = {
    DrawingDiscardConfirmationDialog(
        {},
        {},
    )
}
