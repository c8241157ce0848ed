package com.dorrotra.android.util.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/** This text style as a span of an annotated string, in [color]. */
fun TextStyle.toSpanStyle(color: Color): SpanStyle = toSpanStyle().copy(color = color)
