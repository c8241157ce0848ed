/*
 * Holds one shared composable that draws the flip camera button in maximized orientation, with a
 * click handler that does nothing.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFlipCameraButton {

    @Suppress("ktlint")
    internal val lambda1: @Composable () -> Unit = {
        FlipCameraButton(isInMaximizedOrientation = true, onFlipCameraActionClick = {})
    }
}
