/*
 * Holds six shared composable lambdas that each render WireTertiaryButton with a no-op click
 * handler. They cover a text-only button, leading-icon layouts with and without text, and the
 * Disabled, Selected and Error states. Each lambda is created once, when the object is first
 * accessed.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrotra.android.ui.common.Icon

object ComposableSingletonsWireTertiaryButton {
    internal val lambda1: @Composable () -> Unit = { WireTertiaryButton({}, text = "text") }

    /**
     * The 8 dp end padding on the leading Notifications icon puts space between it and the text
     * label.
     */
    internal val lambda2: @Composable () -> Unit = {
        WireTertiaryButton(
            {},
            text = "text",
            leadingIcon = Icons.Filled.Notifications.Icon(
                modifier = Modifier.padding(end = 8.dp),
            ),
            leadingIconAlignment = IconAlignment.Center,
            fillMaxWidth = false,
        )
    }

    /**
     * Icon-only variant: no text is passed, so the Search icon gets no end padding, as there is no
     * label to separate it from.
     */
    internal val lambda3: @Composable () -> Unit = {
        WireTertiaryButton(
            {},
            leadingIcon = Icons.Filled.Search.Icon(),
            leadingIconAlignment = IconAlignment.Center,
            fillMaxWidth = false,
        )
    }

    /**
     * The remaining three share the same text and fillMaxWidth = false and differ only in state.
     */
    internal val lambda4: @Composable () -> Unit = {
        WireTertiaryButton(
            {},
            text = "text",
            fillMaxWidth = false,
            state = WireButtonState.Disabled,
        )
    }

    internal val lambda5: @Composable () -> Unit = {
        WireTertiaryButton(
            {},
            text = "text",
            fillMaxWidth = false,
            state = WireButtonState.Selected,
        )
    }

    internal val lambda6: @Composable () -> Unit = {
        WireTertiaryButton(
            {},
            text = "text",
            fillMaxWidth = false,
            state = WireButtonState.Error,
        )
    }
}
