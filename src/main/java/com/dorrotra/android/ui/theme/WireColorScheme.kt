/*
 * Defines the app's colour roles and the two fixed schemes built from WireColorPalette. WireTheme
 * picks one of them by its dark-theme flag and uses isLight to choose Material's light or dark
 * builder. It passes only some roles to Material; secondaryText, inverseOnSurface, disabled,
 * onDisabled and positive are read only through the app's own scheme.
 */
package com.dorrotra.android.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours the screens take by role. Each "on" colour is the readable colour of text on its
 * pair; primary, error and positive tell the states apart.
 */
@Immutable
data class WireColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val secondaryText: Color,
    val inverseOnSurface: Color,
    val outline: Color,
    val disabled: Color,
    val onDisabled: Color,
    val error: Color,
    val onError: Color,
    val positive: Color,
    val isLight: Boolean
)

/**
 * isLight true makes WireTheme build Material's light scheme; background gray20 sits under white
 * surfaces.
 */
val lightWireColorScheme = WireColorScheme(
    primary = WireColorPalette.lightBlue500,
    onPrimary = WireColorPalette.white,
    background = WireColorPalette.gray20,
    onBackground = WireColorPalette.gray100,
    surface = WireColorPalette.white,
    onSurface = WireColorPalette.gray100,
    secondaryText = WireColorPalette.gray70,
    inverseOnSurface = WireColorPalette.white,
    outline = WireColorPalette.gray40,
    disabled = WireColorPalette.gray40,
    onDisabled = WireColorPalette.gray80,
    error = WireColorPalette.lightRed500,
    onError = WireColorPalette.white,
    positive = WireColorPalette.lightGreen500,
    isLight = true
)

/**
 * isLight false selects Material's dark builder. onPrimary and onError are gray100 here where the
 * light scheme uses white.
 */
val darkWireColorScheme = WireColorScheme(
    primary = WireColorPalette.darkBlue500,
    onPrimary = WireColorPalette.gray100,
    background = WireColorPalette.gray100,
    onBackground = WireColorPalette.white,
    surface = WireColorPalette.gray90,
    onSurface = WireColorPalette.white,
    secondaryText = WireColorPalette.gray40,
    inverseOnSurface = WireColorPalette.gray100,
    outline = WireColorPalette.gray80,
    disabled = WireColorPalette.gray80,
    onDisabled = WireColorPalette.gray40,
    error = WireColorPalette.darkRed500,
    onError = WireColorPalette.gray100,
    positive = WireColorPalette.darkGreen500,
    isLight = false
)
