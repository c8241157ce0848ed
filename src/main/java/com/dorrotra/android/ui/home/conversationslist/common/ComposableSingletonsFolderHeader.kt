/*
 * Holds three composable lambdas that render folder headers with the fixed label "Folder name":
 * one plain header, and a collapsing header in its expanded and collapsed states.
 */
package com.dorrotra.android.ui.home.conversationslist.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsFolderHeader {

    internal val lambda1: @Composable () -> Unit = @Composable {
        FolderHeader(
            folderName = "Folder name",
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Expanded state. The toggle callback does nothing, so tapping cannot change `isExpanded`
     * here.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        CollapsingFolderHeader(
            folderName = "Folder name",
            isExpanded = true,
            onToggleExpansion = { },
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Collapsed counterpart, differing only in `isExpanded`.
     */
    internal val lambda3: @Composable () -> Unit = @Composable {
        CollapsingFolderHeader(
            folderName = "Folder name",
            isExpanded = false,
            onToggleExpansion = { },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
