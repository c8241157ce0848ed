package com.dorrotra.android.ui.common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** This vector as an icon slot's content, without a description. */
fun ImageVector.Icon(modifier: Modifier = Modifier): @Composable () -> Unit =
    { Icon(imageVector = this, contentDescription = null, modifier = modifier) }
