/*
 * Draws a group header as upper-cased secondary text marked as a heading for accessibility. A
 * variant adds an arrow and makes the whole row clickable: down while the group is open, right
 * while it is folded. The collapsing header holds no state of its own; the caller passes
 * isExpanded and flips it in onToggleExpansion.
 */
package com.dorrotra.android.ui.home.conversationslist.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/** The header of a group of a list: [folderName] in small capitals. */
@Composable
fun FolderHeader(folderName: String, modifier: Modifier = Modifier) {
    // uppercase() ignores the device locale, so every header is upper-cased by the same rules
    // whatever the user's language.
    Text(
        text = folderName.uppercase(),
        style = typography().label01,
        color = colorsScheme().secondaryText,
        modifier = modifier.padding(horizontal = dimensions().spacing16x, vertical = dimensions().spacing8x).semantics { heading() }
    )
}

/** A [FolderHeader] with an arrow; a tap shows or hides the group under it. */
@Composable
fun CollapsingFolderHeader(folderName: String, isExpanded: Boolean, onToggleExpansion: () -> Unit, modifier: Modifier = Modifier) {
    // The whole row, arrow and text alike, takes the tap. The arrow has no content description
    // because the heading text inside the row names it.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier.clickable(onClick = onToggleExpansion)) {
        Icon(
            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = colorsScheme().secondaryText,
            modifier = Modifier.padding(start = dimensions().spacing8x)
        )
        FolderHeader(folderName)
    }
}
