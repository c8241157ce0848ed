/*
 * Draws an indeterminate Material 3 ring in a colour the caller chooses, with one Dp value setting
 * both its width and height.
 */
package com.dorrotra.android.ui.common.progress

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A small spinning ring in [progressColor], for work under way. */
@Composable
fun WireCircularProgressIndicator(progressColor: Color, modifier: Modifier = Modifier, size: Dp = 18.dp) {
    // The stroke stays 2.dp for any size you pass.
    CircularProgressIndicator(color = progressColor, strokeWidth = 2.dp, modifier = modifier.size(size))
}
