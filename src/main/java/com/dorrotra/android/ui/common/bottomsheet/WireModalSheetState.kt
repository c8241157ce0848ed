/*
 * Implements a simple modal bottom sheet keyed by a value. WireModalSheetState holds the current
 * WireSheetValue as Compose state, changed only through show and hide; WireModalSheetLayout reads
 * that state and, while it is Expanded, draws a dimming scrim and the sheet content for the stored
 * value. rememberWireModalSheetState creates the state once per composition site.
 */
package com.dorrotra.android.ui.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import kotlinx.coroutines.CoroutineScope

/** A sheet's state: hidden, or shown for a value (the message a menu is for, say). */
sealed interface WireSheetValue<out T : Any> {
    data object Hidden : WireSheetValue<Nothing>
    data class Expanded<T : Any>(val value: T) : WireSheetValue<T>
}

/** Shows and hides a modal sheet; the keyboard goes away when it shows. */
class WireModalSheetState<T : Any>(
    val density: Density,
    val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val onValueChange: (WireSheetValue<T>) -> Unit = {},
    initialValue: WireSheetValue<T> = WireSheetValue.Hidden
) {
    // Backed by mutableStateOf so composables that read it, such as WireModalSheetLayout,
    // recompose when show or hide changes it; the private setter keeps every change going through
    // those two methods.
    var currentValue: WireSheetValue<T> by mutableStateOf(initialValue)
        private set

    val isVisible: Boolean get() = currentValue is WireSheetValue.Expanded

    fun show(value: T) {
        // The keyboard is hidden before the value changes, so it does not cover the sheet.
        keyboardController?.hide()
        currentValue = WireSheetValue.Expanded(value)
        // onValueChange is called after every show with the new value; showing another value while
        // expanded simply replaces the one shown.
        onValueChange(currentValue)
    }

    fun hide() {
        currentValue = WireSheetValue.Hidden
        // hide notifies onValueChange even when the sheet was already hidden.
        onValueChange(currentValue)
    }
}

@Composable
fun <T : Any> rememberWireModalSheetState(
    initialValue: WireSheetValue<T> = WireSheetValue.Hidden,
    onValueChange: (WireSheetValue<T>) -> Unit = {}
): WireModalSheetState<T> {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember has no keys, so the state keeps the first density, scope, keyboard controller and
    // onValueChange it was built with; initialValue is used only that first time.
    return remember { WireModalSheetState(density, scope, keyboardController, onValueChange, initialValue) }
}

/** The sheet over the content, at the bottom, while it is expanded; a tap beside it hides it. */
@Composable
fun <T : Any> BoxScope.WireModalSheetLayout(sheetState: WireModalSheetState<T>, sheetContent: @Composable ColumnScope.(T) -> Unit) {
    // When hidden the function returns before composing anything, so neither scrim nor sheet is
    // drawn.
    val value = sheetState.currentValue as? WireSheetValue.Expanded ?: return
    // The scrim fills the parent BoxScope with 30% black, and a tap on it calls hide.
    Box(
        Modifier
            .matchParentSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable { sheetState.hide() }
    )
    // Declared after the scrim, so the sheet is drawn above it at the bottom, and the stored value
    // is handed to sheetContent.
    Column(
        Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(colorsScheme().surface)
            .padding(vertical = dimensions().spacing8x)
    ) { sheetContent(value.value) }
}
