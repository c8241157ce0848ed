/*
 * Lays out a full-size screen column: an optional back button, the title marked as a heading, then
 * the caller's content in the same column.
 */
package com.dorrotra.android.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/**
 * A screen's frame: a "Back" button where the screen can be left, the screen's title as its
 * heading, then its content.
 */
@Composable
fun WireScreen(
    title: String,
    onNavigateBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Background is applied before padding, so it fills the whole screen including the padded
    // margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorsScheme().background)
            .padding(dimensions().spacing16x)
    ) {
        // The back button is composed only when a callback is given; with null the screen offers
        // no way back from here.
        if (onNavigateBack != null) {
            TextButton(onClick = onNavigateBack) {
                Text(text = stringResource(R.string.content_description_back_button), color = colorsScheme().primary)
            }
        }
        // The heading semantics let screen readers jump straight to the title.
        Text(
            text = title,
            style = typography().title01,
            color = colorsScheme().onBackground,
            modifier = Modifier
                .padding(vertical = dimensions().spacing8x)
                .semantics { heading() }
        )
        // Content runs in the ColumnScope, so its children stack below the title.
        content()
    }
}
