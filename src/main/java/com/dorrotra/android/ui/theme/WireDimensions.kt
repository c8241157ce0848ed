package com.dorrotra.android.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacings and sizes; spacingNx is N dp.
 */
@Immutable
data class WireDimensions(
    val spacing2x: Dp = 2.dp,
    val spacing3x: Dp = 3.dp,
    val spacing4x: Dp = 4.dp,
    val spacing8x: Dp = 8.dp,
    val spacing12x: Dp = 12.dp,
    val spacing16x: Dp = 16.dp,
    val spacing18x: Dp = 18.dp,
    val spacing24x: Dp = 24.dp,
    val spacing32x: Dp = 32.dp,
    val spacing56x: Dp = 56.dp,
    val buttonMinSize: Dp = 48.dp,
    val fabIconSize: Dp = 16.dp
)
