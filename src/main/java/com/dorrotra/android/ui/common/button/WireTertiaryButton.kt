/*
 * Draws an outlined secondary button whose colours all come from WireButtonState through
 * contentColor, which WireTertiaryIconButton shares. The icon and text sit in a Row inside the
 * button, either starting at its edge or centred together.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/** Where a button's icon sits: at its edge, or centred beside its text. */
enum class IconAlignment { Border, Center }

/** A quiet, outlined button with [text] and an optional [leadingIcon]; [state] colours it. */
@Composable
fun WireTertiaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    leadingIconAlignment: IconAlignment = IconAlignment.Border,
    fillMaxWidth: Boolean = true,
    state: WireButtonState = WireButtonState.Default
) {
    // One colour drives the border, the content and the disabled content, so a Disabled button
    // stays outlined and labelled in onDisabled rather than in Material's default disabled
    // colours.
    val color = state.contentColor()
    // Selected adds a 10% primary tint behind the content; every other state keeps a transparent
    // container. fillMaxWidth is applied only when asked, and before the height minimum.
    OutlinedButton(
        onClick = onClick,
        enabled = state != WireButtonState.Disabled,
        border = BorderStroke(dimensions().spacing2x / 2, color),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (state == WireButtonState.Selected) colorsScheme().primary.copy(alpha = 0.1f) else Color.Transparent,
            contentColor = color,
            disabledContentColor = color
        ),
        modifier = (if (fillMaxWidth) modifier.fillMaxWidth() else modifier).heightIn(min = dimensions().buttonMinSize)
    ) {
        // Border maps to Arrangement.Start and Center to Arrangement.Center; with both text and
        // icon null the button is empty.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = if (leadingIconAlignment == IconAlignment.Center) Arrangement.Center else Arrangement.Start
        ) {
            leadingIcon?.invoke()
            text?.let { Text(text = it, style = typography().button02) }
        }
    }
}

/**
 * Maps each state to one content colour: Default to onBackground, Disabled to onDisabled, Selected
 * to primary and Error to error.
 */
@Composable
internal fun WireButtonState.contentColor(): Color = when (this) {
    WireButtonState.Default -> colorsScheme().onBackground
    WireButtonState.Disabled -> colorsScheme().onDisabled
    WireButtonState.Selected -> colorsScheme().primary
    WireButtonState.Error -> colorsScheme().error
}
