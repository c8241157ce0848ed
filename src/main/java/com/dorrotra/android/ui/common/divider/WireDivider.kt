package com.dorrotra.android.ui.common.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme

/** A thin line between rows, in the theme's outline colour. */
@Composable
fun WireDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier = modifier, color = colorsScheme().outline)
