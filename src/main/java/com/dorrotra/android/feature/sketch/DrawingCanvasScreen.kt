/*
 * A finger-drawn sketch screen whose whole drawing lives in one DrawingState held by
 * DrawingCanvasScreen. Drag gestures start a current path, append points to it and move it into
 * the list of finished paths, and undo drops the last finished path. DrawingCanvasContent keeps no
 * state: it draws the finished paths plus the one in progress, hosts the colour sheet and the
 * discard dialog, and reports every event through callbacks. Sending turns the finished paths into
 * a white-backed ARGB bitmap at the last measured canvas size.
 */
package com.dorrotra.android.feature.sketch

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.dorrotra.android.feature.sketch.model.DrawingPath
import com.dorrotra.android.feature.sketch.model.DrawingState
import com.dorrotra.android.ui.common.bottomsheet.WireModalSheetLayout
import com.dorrotra.android.ui.common.bottomsheet.WireModalSheetState
import com.dorrotra.android.ui.common.bottomsheet.rememberWireModalSheetState
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.theme.WireColorPalette

/**
 * Width in pixels, used both on screen and in the sent bitmap so the two match.
 */
private const val STROKE_WIDTH = 8f

/**
 * Draws a sketch with a finger: strokes in the picked colour, undo, send as an image. Closing a
 * sketch that has strokes asks first.
 */
@Composable
fun DrawingCanvasScreen(title: String = "", onSendSketch: (Bitmap) -> Unit, onDismissSketch: () -> Unit) {
    // Every change replaces the state with a copy, so Compose sees a new value and recomposes.
    var state by remember { mutableStateOf(DrawingState()) }
    // The colour sheet's state is shared with the content, so the picker can close its own sheet.
    val toolSheet = rememberWireModalSheetState<Unit>()
    // A stroke starts with one point in the current colour, and drags append to it only while one
    // exists. Drag end moves it into paths, so a drag through (0,0), (5,0) and (5,5) leaves one
    // path of three points. The colour is copied into the stroke when it starts, so later picks do
    // not recolour it. With an empty sketch, close leaves at once; otherwise it only raises the
    // dialog, whose confirm calls onDismissSketch.
    DrawingCanvasContent(
        state, title,
        onStartDrawing = { state = state.copy(currentPath = DrawingPath(listOf(it), state.currentColor)) },
        onDraw = { point -> state.currentPath?.let { state = state.copy(currentPath = it.copy(points = it.points + point)) } },
        onStopDrawing = { state.currentPath?.let { state = state.copy(paths = state.paths + it, currentPath = null) } },
        onUndoLastStroke = { state = state.copy(paths = state.paths.dropLast(1)) },
        onDismissSketch = { if (state.isEmpty) onDismissSketch() else state = state.copy(showConfirmationDialog = true) },
        onSendSketch = { onSendSketch(state.toBitmap()) },
        onShowColorPicker = { toolSheet.show(Unit) },
        onColorChanged = { state = state.copy(currentColor = it) },
        onConfirmDiscard = onDismissSketch,
        onHideConfirmationDialog = { state = state.copy(showConfirmationDialog = false) },
        onCanvasSizeChanged = { state = state.copy(canvasSize = it) },
        toolSheet = toolSheet
    )
}

/**
 * Holds no drawing state of its own; every event goes out through a callback, and the caller
 * decides what it does.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun DrawingCanvasContent(
    state: DrawingState,
    title: String,
    onStartDrawing: (Offset) -> Unit,
    onDraw: (Offset) -> Unit,
    onStopDrawing: () -> Unit,
    onUndoLastStroke: () -> Unit,
    onDismissSketch: () -> Unit,
    onSendSketch: () -> Unit,
    onShowColorPicker: () -> Unit,
    onColorChanged: (Color) -> Unit,
    onConfirmDiscard: () -> Unit,
    onHideConfirmationDialog: () -> Unit,
    onCanvasSizeChanged: (IntSize) -> Unit,
    toolSheet: WireModalSheetState<Unit> = rememberWireModalSheetState()
) {
    // The box layers the colour sheet over the column of bar and canvas.
    Box(Modifier.fillMaxSize().background(colorsScheme().background)) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = onDismissSketch) {
                    Icon(painterResource(R.drawable.ic_close), stringResource(R.string.content_description_close_button))
                }
                Text(title, style = typography().title01, modifier = Modifier.weight(1f))
                IconButton(onClick = onShowColorPicker) {
                    // The swatch shows the current colour; its blank text gives the box a size.
                    Box(Modifier.background(state.currentColor).testTag("sketchColor")) { Text("  ") }
                }
                // Removes the last finished stroke; with none, dropLast leaves the list empty.
                IconButton(onClick = onUndoLastStroke) {
                    Icon(painterResource(R.drawable.ic_undo), stringResource(R.string.content_description_undo_button))
                }
                IconButton(onClick = onSendSketch) {
                    Icon(painterResource(R.drawable.ic_send), stringResource(R.string.content_description_send_button))
                }
            }
            // A hint shown above the canvas while the sketch is empty.
            if (state.isEmpty) Text(stringResource(R.string.sketch_details_empty_text), color = colorsScheme().secondaryText)
            // Size changes go into the state so the sent bitmap matches the canvas. pointerInput
            // keyed on Unit keeps one gesture detector for the canvas' lifetime instead of
            // restarting it on recomposition. The stroke in progress is drawn after the finished
            // ones, so it appears on top.
            Canvas(
                Modifier
                    .fillMaxSize()
                    .testTag("sketchCanvas")
                    .onSizeChanged(onCanvasSizeChanged)
                    .pointerInput(Unit) {
                        // Drag start gives the first point, and each move passes the pointer's
                        // current position; the drag delta is not used.
                        detectDragGestures(
                            onDragStart = onStartDrawing,
                            onDrag = { change, _ -> onDraw(change.position) },
                            onDragEnd = onStopDrawing
                        )
                    }
            ) {
                (state.paths + listOfNotNull(state.currentPath)).forEach { stroke ->
                    drawPath(stroke.toPath(), stroke.color, style = Stroke(STROKE_WIDTH))
                }
            }
        }
        // The picker gets the sheet state so that picking a colour can close the sheet.
        WireModalSheetLayout(toolSheet) { DrawingToolPicker(toolSheet, state.currentColor, onColorChanged) }
    }
    // Shown while the flag is set; dismissing clears the flag, and confirming leaves the screen.
    if (state.showConfirmationDialog) DrawingDiscardConfirmationDialog(onHideConfirmationDialog, onConfirmDiscard)
}

/** The colours to draw with; picking one closes the picker. */
@Composable
fun DrawingToolPicker(sheetState: WireModalSheetState<Unit>, currentColor: Color, onColorSelected: (Color) -> Unit) {
    Text(stringResource(R.string.title_color_picker), style = typography().title02)
    Row {
        // Five fixed colours; the one equal to the current colour gets a check mark.
        listOf(WireColorPalette.lightBlue500, Color.Black, Color.Red, WireColorPalette.lightGreen500, Color(0xFFFFAE00)).forEach { color ->
            IconButton(onClick = { onColorSelected(color); sheetState.hide() }) {
                // White text so the check mark shows on the coloured swatch; other swatches get
                // blank padding.
                Box(Modifier.background(color)) { Text(if (color == currentColor) " \u2713 " else "    ", color = Color.White) }
            }
        }
    }
}

/** Asks whether to throw the sketch away. */
@Composable
fun DrawingDiscardConfirmationDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Tapping outside and the dismiss button both only hide the dialog; the sketch is kept.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.confirm_changes_title)) },
        text = { Text(stringResource(R.string.confirm_changes_text)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.confirm_changes_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.confirm_changes_dismiss)) } }
    )
}

/**
 * Builds a polyline: move to the first point, then a line to each next one, so an empty list gives
 * an empty path. A tap leaves a single point and no segment, so a one-pixel diagonal is added to
 * make it visible: a tap at (10,10) draws to (11,11).
 */
private fun DrawingPath.toPath() = Path().apply {
    points.firstOrNull()?.let { moveTo(it.x, it.y) }
    points.drop(1).forEach { lineTo(it.x, it.y) }
    if (points.size == 1) lineTo(points[0].x + 1, points[0].y + 1)
}

/** The sketch on white, at the canvas' size. */
private fun DrawingState.toBitmap(): Bitmap {
    // createBitmap rejects a zero width or height, so each side is at least 1: a 0×0 size, as
    // before the canvas is measured, gives a 1×1 bitmap.
    val bitmap = Bitmap.createBitmap(canvasSize.width.coerceAtLeast(1), canvasSize.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    // Filled with white so the strokes sit on an opaque background rather than transparent pixels.
    val canvas = android.graphics.Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE) }
    // Only finished paths go into the image, each with its own stroke-style paint in its colour at
    // the same width as on screen.
    paths.forEach { stroke ->
        val paint = Paint().apply { color = stroke.color.toArgb(); style = Paint.Style.STROKE; strokeWidth = STROKE_WIDTH }
        // The same polyline as toPath, built with the platform Path because this canvas is
        // android.graphics.
        val path = android.graphics.Path()
        stroke.points.firstOrNull()?.let { path.moveTo(it.x, it.y) }
        stroke.points.drop(1).forEach { path.lineTo(it.x, it.y) }
        canvas.drawPath(path, paint)
    }
    return bitmap
}
