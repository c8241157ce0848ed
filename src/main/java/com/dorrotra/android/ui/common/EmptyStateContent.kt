/*
 * Draws a centred column for screens with nothing to show. Each optional part is drawn only when
 * given, in a fixed top-to-bottom order: icon, top content, title, description, action. Only the
 * description is always present.
 */
package com.dorrotra.android.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

/**
 * What a screen shows while it has nothing (yet) to list, centred: an optional [icon] (or [top]
 * content), a [title], a [description] and an optional [action].
 */
@Composable
fun EmptyStateContent(
    title: String?,
    description: String,
    icon: Int? = null,
    top: (@Composable ColumnScope.() -> Unit)? = null,
    action: (@Composable () -> Unit)? = null
) {
    // Fills the screen and centres the content both ways, inside padding on every side.
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensions().spacing24x),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, with no description for accessibility.
        icon?.let { Icon(painterResource(it), contentDescription = null, tint = colorsScheme().secondaryText) }
        // Runs in this column's scope, so the top content can use column modifiers. If both icon
        // and top are given, both show, icon first.
        top?.invoke(this)
        // A null title leaves no gap, which is how `SettingUpWireScreenContent` shows only its
        // spinner and message.
        title?.let { Text(it, style = typography().title02, color = colorsScheme().onBackground) }
        // Centred text with vertical padding separates the description from the title and the
        // action.
        Text(
            text = description,
            style = typography().body01,
            color = colorsScheme().secondaryText,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(vertical = dimensions().spacing16x)
        )
        // The action sits last, below the description.
        action?.invoke()
    }
}
