/*
 * Holds two composable lambdas; the second shows the drawing tool picker with a sheet state whose
 * initial value is Expanded, passing a light blue palette colour and a no-op callback.
 */
package com.dorrotra.android.feature.sketch

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.common.bottomsheet.WireSheetValue
import com.dorrotra.android.ui.common.bottomsheet.rememberWireModalSheetState
import com.dorrotra.android.ui.theme.WireColorPalette

/**
 * Has an empty body, so invoking it emits no UI.
 */
internal val drawingToolPickerLambda1: @Composable () -> Unit = {}

// Tool picker shown in an already expanded sheet
internal val drawingToolPickerLambda2: @Composable () -> Unit = {
    val modalSheetState = rememberWireModalSheetState(
        initialValue = WireSheetValue.Expanded(Unit),
    )
    DrawingToolPicker(
        modalSheetState,
        WireColorPalette.lightBlue500,
        {},
    )
}
