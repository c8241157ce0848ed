/*
 * Arranges a page of participants as a grid two columns wide. Every row shares the height equally
 * and every cell is half the width. A tile is marked as this device's when its participant id
 * equals the given self id.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview.gridview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.calling.model.UICallParticipant
import com.dorrotra.android.ui.calling.ongoing.participantsview.ParticipantTile
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.collections.immutable.PersistentList

/** A page of many participants: their tiles two to a row, the rows sharing the height. */
@Composable
fun GroupCallGrid(
    participants: List<UICallParticipant>,
    selfUserId: QualifiedID?,
    onFlipCamera: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first; the column then fills the whole page.
    Column(modifier.fillMaxSize()) {
        // Five participants give rows of 2, 2 and 1, each a third of the height.
        participants.chunked(COLUMNS).forEach { row ->
            Row(Modifier.weight(1f).fillMaxWidth()) {
                // Each tile gets half the row and fills it. Matching uses the user id only, so
                // every tile with that id counts as self.
                row.forEach { ParticipantTile(it, Modifier.weight(1f).fillMaxSize(), it.id == selfUserId, onFlipCamera = onFlipCamera) }
                // Fills a short last row with empty weights, so a single tile keeps half the width
                // instead of stretching.
                repeat(COLUMNS - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * The number of tiles in a row and the count the spacers make up to.
 */
private const val COLUMNS = 2

/**
 * No self id and a no-op callback, so the grid shows without flip buttons.
 */
@Composable
internal fun PreviewGroupCallGrid(participants: PersistentList<UICallParticipant>) = GroupCallGrid(participants, null, {})
