/*
 * Holds six shared composable lambdas that each render WireTertiaryIconButton with a no-op click,
 * the ic_close drawable and a second positional argument of 0. Each changes one thing from the
 * defaults: the Selected, Error or Disabled state, a loading flag, or a circular icon background
 * with size bounds.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.dorrotra.android.ui.common.R

object ComposableSingletonsWireTertiaryIconButton {
    /**
     * Baseline: only the positional arguments plus isLoading = false, so every other parameter
     * keeps its default.
     */
    internal val lambda1: @Composable () -> Unit = {
        WireTertiaryIconButton({}, R.drawable.ic_close, 0, isLoading = false)
    }

    internal val lambda2: @Composable () -> Unit = {
        WireTertiaryIconButton(
            {},
            R.drawable.ic_close,
            0,
            isLoading = false,
            buttonState = WireButtonState.Selected,
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        WireTertiaryIconButton(
            {},
            R.drawable.ic_close,
            0,
            isLoading = false,
            buttonState = WireButtonState.Error,
        )
    }

    internal val lambda4: @Composable () -> Unit = {
        WireTertiaryIconButton(
            {},
            R.drawable.ic_close,
            0,
            isLoading = false,
            buttonState = WireButtonState.Disabled,
        )
    }

    /**
     * Sets isLoading = true and leaves buttonState at its default.
     */
    internal val lambda5: @Composable () -> Unit = {
        WireTertiaryIconButton(
            {},
            R.drawable.ic_close,
            0,
            isLoading = true,
        )
    }

    /**
     * The circle background is bounded between 40 by 40 dp and 48 by 48 dp, a range of 8 dp in
     * each direction.
     */
    internal val lambda6: @Composable () -> Unit = {
        WireTertiaryIconButton(
            {},
            R.drawable.ic_close,
            0,
            isLoading = false,
            iconBackgroundShape = CircleShape,
            minIconBackgroundSize = DpSize(40.dp, 40.dp),
            maxIconBackgroundSize = DpSize(48.dp, 48.dp),
        )
    }
}
