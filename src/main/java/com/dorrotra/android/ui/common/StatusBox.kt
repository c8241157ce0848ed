package com.dorrotra.android.ui.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A short state of a message (deleted, not found) in an outlined box. */
@Composable
fun StatusBox(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = typography().label01,
        color = colorsScheme().secondaryText,
        modifier = modifier
            .border(dimensions().spacing2x / 2, colorsScheme().outline)
            .padding(horizontal = dimensions().spacing4x, vertical = dimensions().spacing2x)
    )
}
