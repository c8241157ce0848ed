package com.dorrotra.android.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor

/** An outlined text field over [state], with [placeholder] while it is empty. */
@Composable
fun WireTextField(
    state: TextFieldState,
    placeholder: String,
    modifier: Modifier = Modifier,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine
) {
    BasicTextField(
        state = state,
        lineLimits = lineLimits,
        textStyle = typography().body01.copy(color = colorsScheme().onBackground),
        cursorBrush = SolidColor(colorsScheme().primary),
        modifier = modifier.border(dimensions().spacing2x / 2, colorsScheme().outline).padding(dimensions().spacing8x),
        decorator = { field ->
            Box {
                if (state.text.isEmpty()) Text(placeholder, style = typography().body01, color = colorsScheme().secondaryText)
                field()
            }
        }
    )
}
