package com.dorrotra.android.feature.sketch.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import com.dorrotra.android.ui.theme.WireColorPalette

/** The sketch so far: its strokes, the one being drawn, the colour and the canvas' size. */
data class DrawingState(
    val paths: List<DrawingPath> = emptyList(),
    val currentPath: DrawingPath? = null,
    val currentColor: Color = WireColorPalette.lightBlue500,
    val canvasSize: IntSize = IntSize.Zero,
    val showConfirmationDialog: Boolean = false,
    val showColorPicker: Boolean = false
) {
    val isEmpty: Boolean get() = paths.isEmpty() && currentPath == null
}

/** One stroke: the points the finger went through, in one colour. */
data class DrawingPath(val points: List<Offset>, val color: Color)
