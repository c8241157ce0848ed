/*
 * Draws the main full-width action button and declares WireButtonState, the state enum that the
 * other buttons in this package also take.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/**
 * The screen's main action: a full-width button with its word on it; greyed while disabled.
 */
@Composable
fun WirePrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: WireButtonState = WireButtonState.Default
) {
    // Only Disabled changes anything here: it turns the button off and uses the disabled colours,
    // while Selected and Error look and act like Default. The height minimum from
    // dimensions().buttonMinSize lets the button grow for larger text but not shrink below it.
    Button(
        onClick = onClick,
        enabled = state != WireButtonState.Disabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorsScheme().primary,
            contentColor = colorsScheme().onPrimary,
            disabledContainerColor = colorsScheme().disabled,
            disabledContentColor = colorsScheme().onDisabled
        ),
        modifier = modifier.fillMaxWidth().heightIn(min = dimensions().buttonMinSize)
    ) {
        Text(text = text, style = typography().button02)
    }
}

/** How a button shows: usable, greyed, picked, or marking a fault. */
enum class WireButtonState { Default, Disabled, Selected, Error }
