package com.dorrotra.android.ui.authentication.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Empty background content
private val wireAuthBackgroundLambda1: @Composable BoxScope.() -> Unit = {}

/**
 * Identical to the lambda above, but this one is what the layout below receives as content.
 */
private val wireAuthBackgroundLambda2: @Composable BoxScope.() -> Unit = {}

// Background layout with the default modifier and empty content
private val wireAuthBackgroundLambda3 = @Composable {
    WireAuthBackgroundLayout(content = wireAuthBackgroundLambda2)
}
