/*
 * Declares Compose previews that render PreviewGroupCallGrid with preview participant lists built
 * for counts of four, six and eight, so the grid can be checked at several sizes in the IDE.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview.gridview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorrotra.android.ui.calling.ongoing.buildPreviewParticipantsList

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
@Composable
private fun PreviewGroupCallGridFourParticipants() {
    PreviewGroupCallGrid(buildPreviewParticipantsList(4))
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
@Composable
private fun PreviewGroupCallGridSixParticipants() {
    PreviewGroupCallGrid(buildPreviewParticipantsList(6))
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
@Composable
private fun PreviewGroupCallGridEightParticipants() {
    PreviewGroupCallGrid(buildPreviewParticipantsList(8))
}
