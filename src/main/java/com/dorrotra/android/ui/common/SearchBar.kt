package com.dorrotra.android.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The search field of a list: a search icon, the [placeholderText] while empty, and a button that
 * clears what was typed.
 */
@Composable
fun SearchBar(placeholderText: String, textState: TextFieldState, modifier: Modifier = Modifier) {
    SearchBarInput(placeholderText, `ComposableSingletons$SearchBarKt`.lambda_3, textState, modifier)
}

/** The field of [SearchBar], with [leadingIcon] before the text. */
@Composable
fun SearchBarInput(
    placeholderText: String,
    leadingIcon: @Composable () -> Unit,
    textState: TextFieldState,
    modifier: Modifier = Modifier
) {
    WireTextField(
        state = textState,
        placeholder = placeholderText,
        leadingIcon = leadingIcon,
        trailingIcon = if (textState.text.isEmpty()) null else {
            { IconButton(onClick = { textState.clearText() }, content = `ComposableSingletons$SearchBarKt`.lambda_1) }
        },
        modifier = modifier.padding(dimensions().spacing8x).testTag("searchBarInput")
    )
}
