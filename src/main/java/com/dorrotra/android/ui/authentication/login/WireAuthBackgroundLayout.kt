package com.dorrotra.android.ui.authentication.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme

/**
 * The background the authentication screens sit on: the whole screen in the theme's primary
 * colour, with the screen's content over it.
 */
@Composable
fun WireAuthBackgroundLayout(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorsScheme().primary),
        content = content
    )
}
