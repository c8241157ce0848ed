package com.dorrotra.android.ui.authentication.login

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/**
 * A text field of the sign-in screens: its [label] above, a framed field ([placeholder] while empty,
 * red when [isError]) tagged [testTag], the [errorText] below when there is one. A [password] field
 * hides what is typed.
 */
@Composable
fun LoginTextField(
    state: TextFieldState,
    label: String,
    testTag: String,
    placeholder: String = "",
    password: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,
    errorText: String? = null
) {
    Text(text = label, style = typography().label01, color = colorsScheme().secondaryText)
    val decorator = TextFieldDecorator { innerTextField ->
        Box(
            modifier = Modifier
                .border(
                    width = dimensions().spacing2x / 2,
                    color = if (isError) colorsScheme().error else colorsScheme().secondaryText,
                    shape = RoundedCornerShape(dimensions().spacing12x)
                )
                .padding(dimensions().spacing16x)
        ) {
            if (state.text.isEmpty()) Text(text = placeholder, style = typography().body01, color = colorsScheme().secondaryText)
            innerTextField()
        }
    }
    val modifier = Modifier.fillMaxWidth().testTag(testTag)
    val textStyle = typography().body01.copy(color = colorsScheme().onSurface)
    if (password) {
        BasicSecureTextField(state = state, textStyle = textStyle, cursorBrush = SolidColor(colorsScheme().primary), decorator = decorator, modifier = modifier)
    } else {
        BasicTextField(
            state = state,
            lineLimits = TextFieldLineLimits.SingleLine,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            textStyle = textStyle,
            cursorBrush = SolidColor(colorsScheme().primary),
            decorator = decorator,
            modifier = modifier
        )
    }
    if (errorText != null) Text(text = errorText, style = typography().subline01, color = colorsScheme().error)
}
