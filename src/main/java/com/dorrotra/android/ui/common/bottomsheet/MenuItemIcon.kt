/*
 * Provides the building blocks for rows in a menu bottom sheet: an icon drawn from either a
 * drawable resource or a vector, and a full-width clickable row that places such an icon before
 * its title.
 */
package com.dorrotra.android.ui.common.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/** A menu item's icon, from a drawable or a vector. */
@Composable
fun MenuItemIcon(@DrawableRes resId: Int? = null, vector: ImageVector? = null, description: String) {
    val modifier = Modifier.size(dimensions().spacing24x)
    // resId is checked first, so it wins when both are given; with neither, nothing is drawn and
    // the row's icon slot stays empty. Both branches share the spacing24x size and the
    // onBackground tint.
    when {
        resId != null -> Icon(painterResource(resId), description, modifier, tint = colorsScheme().onBackground)
        vector != null -> Icon(vector, description, modifier, tint = colorsScheme().onBackground)
    }
}

/** One row of a menu sheet: its icon, then its title. */
@Composable
fun MenuBottomSheetItem(title: String, icon: @Composable () -> Unit, onItemClick: () -> Unit) {
    // The click target spans the whole padded row, not just the title text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(horizontal = dimensions().spacing16x, vertical = dimensions().spacing12x)
    ) {
        icon()
        Text(title, style = typography().body01, color = colorsScheme().onBackground, modifier = Modifier.padding(start = dimensions().spacing12x))
    }
}
