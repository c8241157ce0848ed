/*
 * Holds one shared composable lambda that draws the filled Add icon with an empty content
 * description.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsFloatingActionButton {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Add,
            contentDescription = "",
        )
    }
}
