/*
 * Draws the icon button that flips the camera on this device's own tile. Its size depends on
 * whether the tile is maximized, and a tap only calls the given callback.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.dimensions

/** Switches this device's video between the front and the back camera; smaller on a minimized tile. */
@Composable
fun FlipCameraButton(isInMaximizedOrientation: Boolean, onFlipCameraActionClick: () -> Unit, modifier: Modifier = Modifier) {
    // A maximized tile gets the `spacing56x` size and a minimized one `spacing32x`. The caller's
    // modifier comes first, so its placement stays in effect.
    IconButton(
        onClick = onFlipCameraActionClick,
        modifier = modifier.size(if (isInMaximizedOrientation) dimensions().spacing56x else dimensions().spacing32x)
    ) {
        // The description stays the same whichever camera is active.
        Icon(painterResource(R.drawable.ic_camera_flip), stringResource(R.string.content_description_calling_flip_camera_on))
    }
}
