package com.dorrotra.android.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.dorrotra.android.ui.theme.WireColorScheme
import com.dorrotra.android.ui.theme.WireDimensions
import com.dorrotra.android.ui.theme.WireTypography
import com.dorrotra.android.ui.theme.darkWireColorScheme
import com.dorrotra.android.ui.theme.wireColorScheme
import com.dorrotra.android.ui.theme.wireDimensions
import com.dorrotra.android.ui.theme.wireTypography

/** The current theme's dimensions. */
@Composable
@ReadOnlyComposable
fun dimensions(): WireDimensions = MaterialTheme.wireDimensions

/** The current theme's colour scheme. */
@Composable
@ReadOnlyComposable
fun colorsScheme(): WireColorScheme = MaterialTheme.wireColorScheme

/** The dark colour scheme, whatever the current theme. */
fun darkColorsScheme(): WireColorScheme = darkWireColorScheme

/** The current theme's text styles. */
@Composable
@ReadOnlyComposable
fun typography(): WireTypography = MaterialTheme.wireTypography
