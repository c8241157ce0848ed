/*
 * Draws an icon-only button on a surface-coloured background whose size stays between the given
 * minimum and maximum, 40 to 48 dp by default. While loading, a circular progress indicator in the
 * state's colour replaces the icon.
 */
package com.dorrotra.android.ui.common.button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.progress.WireCircularProgressIndicator

/**
 * A button that is only an icon ([iconResource], described by [contentDescription]; 0 for none) on
 * a background of [iconBackgroundShape]; a spinner replaces the icon while [isLoading].
 */
@Composable
fun WireTertiaryIconButton(
    onButtonClicked: () -> Unit,
    @DrawableRes iconResource: Int,
    @StringRes contentDescription: Int,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
    buttonState: WireButtonState = WireButtonState.Default,
    iconBackgroundShape: Shape = RoundedCornerShape(12.dp),
    minIconBackgroundSize: DpSize = DpSize(40.dp, 40.dp),
    maxIconBackgroundSize: DpSize = DpSize(48.dp, 48.dp)
) {
    val color = buttonState.contentColor()
    // The button is disabled both for the Disabled state and while loading, so taps during loading
    // do nothing; the colour still follows buttonState, so a loading Default button keeps its
    // normal colour.
    IconButton(onClick = onButtonClicked, enabled = buttonState != WireButtonState.Disabled && !isLoading, modifier = modifier) {
        // sizeIn bounds the background in both axes, keeping it between the minimum and maximum
        // sizes whatever the icon's own size.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .sizeIn(minIconBackgroundSize.width, minIconBackgroundSize.height, maxIconBackgroundSize.width, maxIconBackgroundSize.height)
                .background(colorsScheme().surface, iconBackgroundShape)
        ) {
            if (isLoading) {
                WireCircularProgressIndicator(progressColor = color)
            } else {
                // A contentDescription of 0 is treated as no resource and gives null, so screen
                // readers skip the icon; any other value is looked up as a string id.
                Icon(
                    painter = painterResource(iconResource),
                    contentDescription = if (contentDescription == 0) null else stringResource(contentDescription),
                    tint = color
                )
            }
        }
    }
}
