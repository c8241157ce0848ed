package com.dorrotra.android.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor

/**
 * A one-line text field in the app's style: [placeholder] while empty, an outline that turns red
 * with [errorText] under it, and optional icons before and after the text. [modifier] (a test tag
 * too) applies to the field itself.
 */
@Composable
fun WireTextField(
    state: TextFieldState,
    placeholder: String,
    modifier: Modifier = Modifier,
    errorText: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    Column {
        BasicTextField(
            state = state,
            lineLimits = TextFieldLineLimits.SingleLine,
            textStyle = typography().body01.copy(color = colorsScheme().onSurface),
            cursorBrush = SolidColor(colorsScheme().primary),
            decorator = { innerTextField ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .border(
                            width = dimensions().spacing2x / 2,
                            color = if (errorText != null) colorsScheme().error else colorsScheme().secondaryText,
                            shape = RoundedCornerShape(dimensions().spacing12x)
                        )
                        .padding(horizontal = dimensions().spacing8x)
                ) {
                    leadingIcon?.invoke()
                    Box(modifier = Modifier.weight(1f).padding(vertical = dimensions().spacing16x, horizontal = dimensions().spacing8x)) {
                        if (state.text.isEmpty()) {
                            Text(text = placeholder, style = typography().body01, color = colorsScheme().secondaryText)
                        }
                        innerTextField()
                    }
                    trailingIcon?.invoke()
                }
            },
            modifier = modifier.fillMaxWidth()
        )
        errorText?.let { Text(text = it, style = typography().subline01, color = colorsScheme().error) }
    }
}
