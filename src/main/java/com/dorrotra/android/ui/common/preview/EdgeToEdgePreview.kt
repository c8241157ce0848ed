package com.dorrotra.android.ui.common.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.theme.WireTheme

/**
 * Shows a preview as a whole screen, from edge to edge, in the app's theme (dark or light).
 */
@Composable
fun EdgeToEdgePreview(useDarkIcons: Boolean, content: @Composable () -> Unit) {
    WireTheme(useDarkTheme = !useDarkIcons) {
        Box(modifier = Modifier.fillMaxSize().background(colorsScheme().background)) {
            content()
        }
    }
}
