/*
 * Stacks a page of up to three participants as full-width rows. Each row takes an equal share of
 * the page height. A tile is marked as this device's when its participant id equals the self id.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview.horizentalview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.calling.model.UICallParticipant
import com.dorrotra.android.ui.calling.ongoing.participantsview.ParticipantTile
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.collections.immutable.PersistentList

/** A page of few participants: each tile the screen's full width, the tiles sharing the height. */
@Composable
fun CallingHorizontalView(
    participants: List<UICallParticipant>,
    selfUserId: QualifiedID?,
    onFlipCamera: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the page so the row weights divide its whole height.
    Column(modifier.fillMaxSize()) {
        // Two participants get half the height each and three get a third. An empty list leaves
        // the page blank.
        participants.forEach { ParticipantTile(it, Modifier.weight(1f).fillMaxWidth(), it.id == selfUserId, onFlipCamera = onFlipCamera) }
    }
}

/**
 * Passes no self id and a no-op callback, so no flip button appears.
 */
@Composable
internal fun PreviewCallingHorizontalView(participants: PersistentList<UICallParticipant>) = CallingHorizontalView(participants, null, {})
