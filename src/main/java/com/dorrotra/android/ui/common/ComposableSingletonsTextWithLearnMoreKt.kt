/*
 * Builds an annotated string styled with body01 from typography() and onBackground from
 * colorsScheme(), then shows it through TextWithLearnMore with a sample link.
 */
package com.dorrotra.android.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.dorrotra.android.util.ui.toSpanStyle

object `ComposableSingletons$TextWithLearnMoreKt` {
    internal var lambda_1: @Composable () -> Unit = {
        val builder = AnnotatedString.Builder()
        val pushStyle = builder.pushStyle(typography().body01.toSpanStyle(colorsScheme().onBackground))
        try {
            builder.append("This is text with a learn more link")
        } finally {
            // Because the pop is in finally, the pushed style is closed even if append throws,
            // which keeps the builder's style stack balanced before toAnnotatedString.
            builder.pop(pushStyle)
        }
        val annotatedString = builder.toAnnotatedString()
        TextWithLearnMore(annotatedString, "https://www.learn-more.example")
    }
}
