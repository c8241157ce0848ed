/*
 * Defines fixed, fully opaque colours that the colour schemes pick from by name.
 */
package com.dorrotra.android.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours by name; the colour schemes pick from them.
 */
object WireColorPalette {
    /**
     * lightWireColorScheme takes the light* variants and darkWireColorScheme the dark* ones; both
     * share the grays and white.
     */
    val lightBlue500 = Color(0xFF0667C8)
    val darkBlue500 = Color(0xFF54A6FF)
    val gray10 = Color(0xFFF8F9FA)
    val gray20 = Color(0xFFEDEFF0)
    val gray40 = Color(0xFFDCE0E3)
    val gray70 = Color(0xFF676B71)
    val gray80 = Color(0xFF34373D)
    val gray90 = Color(0xFF1D1E20)
    val gray100 = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val lightRed500 = Color(0xFFC20013)
    val darkRed500 = Color(0xFFFF7770)
    val lightGreen500 = Color(0xFF1D7833)
    val darkGreen500 = Color(0xFF30DB5B)
}
