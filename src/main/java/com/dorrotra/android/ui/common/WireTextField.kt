/*
 * Builds a styled text field on Compose's state-based BasicTextField and BasicSecureTextField. The
 * caller owns the TextFieldState, and this composable only reads its text to decide whether the
 * placeholder shows. One decorator, built first, draws the outline, icons and placeholder around
 * the inner field, and both branches share it along with the same modifier and text style, so a
 * password field looks like a plain one. The label sits above and the error text below, outside
 * the decorated box.
 */
package com.dorrotra.android.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType

/**
 * A one-line text field in the app's style: its [label] above, [placeholder] while empty, an
 * outline that turns red when [isError] or with [errorText] under it, and optional icons before
 * and after the text. The field itself is tagged [testTag] and takes [modifier]. A [password]
 * field hides what is typed; other fields keep to [lineLimits].
 */
@Composable
fun WireTextField(
    state: TextFieldState,
    label: String? = null,
    testTag: String? = null,
    placeholder: String = "",
    modifier: Modifier = Modifier,
    password: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean = false,
    errorText: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine
) {
    Column {
        label?.let { Text(text = it, style = typography().label01, color = colorsScheme().secondaryText) }
        // The decorator receives innerTextField, the editable text itself, and has to call it for
        // the typed text to be drawn; everything else in this Row is decoration.
        val decorator = TextFieldDecorator { innerTextField ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .border(
                        width = dimensions().spacing2x / 2,
                        color = if (isError || errorText != null) colorsScheme().error else colorsScheme().secondaryText,
                        shape = RoundedCornerShape(dimensions().spacing12x)
                    )
                    .padding(horizontal = dimensions().spacing8x)
            ) {
                leadingIcon?.invoke()
                // Weight 1 gives the text the width the icons leave, so the leading and trailing
                // icons keep their own size.
                Box(modifier = Modifier.weight(1f).padding(vertical = dimensions().spacing16x, horizontal = dimensions().spacing8x)) {
                    // The placeholder and the inner field are stacked in the same Box; reading
                    // state.text here recomposes the decorator as the user types, so the
                    // placeholder goes away on the first character.
                    if (state.text.isEmpty()) {
                        Text(text = placeholder, style = typography().body01, color = colorsScheme().secondaryText)
                    }
                    innerTextField()
                }
                trailingIcon?.invoke()
            }
        }
        // The test tag is added only when one is given, after the caller's modifier and
        // fillMaxWidth.
        val fieldModifier = modifier.fillMaxWidth().let { if (testTag != null) it.testTag(testTag) else it }
        val textStyle = typography().body01.copy(color = colorsScheme().onSurface)
        // The secure branch passes neither lineLimits nor keyboardType, so those parameters affect
        // only plain fields.
        if (password) {
            BasicSecureTextField(state = state, textStyle = textStyle, cursorBrush = SolidColor(colorsScheme().primary), decorator = decorator, modifier = fieldModifier)
        } else {
            BasicTextField(
                state = state,
                lineLimits = lineLimits,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                textStyle = textStyle,
                cursorBrush = SolidColor(colorsScheme().primary),
                decorator = decorator,
                modifier = fieldModifier
            )
        }
        // A non-null errorText both shows here and turns the outline to the error colour, even
        // when isError is false.
        errorText?.let { Text(text = it, style = typography().subline01, color = colorsScheme().error) }
    }
}
