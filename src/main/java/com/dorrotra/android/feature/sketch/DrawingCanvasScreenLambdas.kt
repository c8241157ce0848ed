package com.dorrotra.android.feature.sketch

import androidx.compose.runtime.Composable
import com.dorrotra.android.feature.sketch.model.DrawingState

// Canvas content with a default state and no-op callbacks
internal val drawingCanvasScreenLambda1: @Composable () -> Unit = {
    DrawingCanvasContent(
        DrawingState(),
        "Title",
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
