/*
 * Provides the theme to content. It picks the light or dark WireColorScheme, builds a Material
 * colour scheme from it, and publishes the app's own scheme, typography and dimensions through
 * composition locals. The MaterialTheme extension properties read those locals, so inside
 * WireTheme they return the chosen values and outside it they return the locals' defaults.
 */
package com.dorrotra.android.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The defaults apply with no WireTheme above: light scheme, default typography and dimensions.
 * Static locals recompose everything below on a change, not only their readers.
 */
private val LocalWireColorScheme = staticCompositionLocalOf { lightWireColorScheme }
private val LocalWireTypography = staticCompositionLocalOf { WireTypography() }
private val LocalWireDimensions = staticCompositionLocalOf { WireDimensions() }

/**
 * The app's theme: its colour scheme (light or dark), text styles and dimensions, handed to the
 * screens and, by role, to the Material components.
 */
@Composable
fun WireTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // useDarkTheme defaults to the system's setting.
    val wireColorScheme = if (useDarkTheme) darkWireColorScheme else lightWireColorScheme
    val materialColors = with(wireColorScheme) {
        // The scheme's own isLight picks the builder; roles not passed keep Material's defaults.
        if (isLight) {
            lightColorScheme(
                primary = primary, onPrimary = onPrimary, background = background, onBackground = onBackground,
                surface = surface, onSurface = onSurface, error = error, onError = onError, outline = outline
            )
        } else {
            darkColorScheme(
                primary = primary, onPrimary = onPrimary, background = background, onBackground = onBackground,
                surface = surface, onSurface = onSurface, error = error, onError = onError, outline = outline
            )
        }
    }
    CompositionLocalProvider(
        LocalWireColorScheme provides wireColorScheme,
        LocalWireTypography provides WireTypography(),
        LocalWireDimensions provides WireDimensions()
    ) {
        // MaterialTheme sits inside the provider, so content sees both the Material scheme and the
        // app's locals.
        MaterialTheme(colorScheme = materialColors, content = content)
    }
}

/**
 * Returns the current local value, for example MaterialTheme.wireColorScheme.positive inside any
 * themed composable.
 */
val MaterialTheme.wireColorScheme: WireColorScheme
    @Composable @ReadOnlyComposable get() = LocalWireColorScheme.current

val MaterialTheme.wireTypography: WireTypography
    @Composable @ReadOnlyComposable get() = LocalWireTypography.current

val MaterialTheme.wireDimensions: WireDimensions
    @Composable @ReadOnlyComposable get() = LocalWireDimensions.current
