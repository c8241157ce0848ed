/*
 * Renders a CellViewModel's file list. On first composition it asks the model to reload, then
 * collects its state with lifecycle awareness and shows a loading text, an error text, the
 * caller's empty text or one row per node. Each row has a share toggle, which opens a
 * PublicLinkPanel under at most one node at a time, and a delete button that hands the node back
 * to the view model.
 */
package com.dorrotra.android.feature.cells.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.feature.cells.R
import com.dorrotra.android.feature.cells.ui.publiclink.PublicLinkPanel
import com.dorrotra.kalium.cells.domain.model.CellNode
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.settings.SettingsItem

/** The cell's files and folders, each with its delete action; listed afresh whenever the list comes on screen. */
@Composable
fun CellFilesList(viewModel: CellViewModel, emptyText: String) {
    // Keyed on Unit, so the reload runs once when the list enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refresh() }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The node whose link panel is open; remembered, so it resets when the list leaves
    // composition.
    var sharedNode by remember { mutableStateOf<CellNode?>(null) }
    when (val files = state) {
        CellFilesState.Loading -> Text(stringResource(R.string.loading_files), color = colorsScheme().secondaryText)
        CellFilesState.Failed -> Text(stringResource(R.string.file_list_load_error), color = colorsScheme().error)
        is CellFilesState.Files -> if (files.nodes.isEmpty()) {
            Text(emptyText, style = typography().body01, color = colorsScheme().secondaryText)
        } else {
            LazyColumn {
                // Keying rows by uuid lets Compose keep each row's state with its node when items
                // move or are removed.
                items(files.nodes, key = { it.uuid }) { node ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Row(modifier = Modifier.weight(1f)) { SettingsItem(node.name, node.path) }
                        // Tapping share on the node whose panel is open closes it; tapping it on
                        // another node moves the panel there.
                        TextButton(onClick = { sharedNode = if (sharedNode == node) null else node }) { Text(stringResource(R.string.share_link)) }
                        TextButton(onClick = { viewModel.delete(node) }) {
                            Text(stringResource(if (node.isFolder) R.string.delete_folder else R.string.delete_file))
                        }
                    }
                    // The panel sits inside the same item as its row, so it scrolls with that
                    // node.
                    if (sharedNode == node) PublicLinkPanel(node)
                }
            }
        }
    }
}
