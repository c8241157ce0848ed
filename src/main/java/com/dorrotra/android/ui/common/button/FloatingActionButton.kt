/*
 * Wraps Material's ExtendedFloatingActionButton in the app's primary colours and button text
 * style; the caller may replace the default icon slot.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography

/** The screen's floating action: [icon] and [text] on the primary colour. */
@Composable
fun WireFloatingActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = ComposableSingletonsFloatingActionButton.lambda1
) {
    // contentColor onPrimary also tints the icon and text inside, since Material passes it down as
    // the content colour.
    ExtendedFloatingActionButton(
        text = { Text(text = text, style = typography().button02) },
        icon = icon,
        onClick = onClick,
        containerColor = colorsScheme().primary,
        contentColor = colorsScheme().onPrimary,
        modifier = modifier
    )
}
