/*
 * Declares Compose previews that render PreviewCallingHorizontalView with preview participant
 * lists built for counts of one, two and three, each as its own @Preview, so the tooling shows
 * every count separately.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview.horizentalview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorrotra.android.ui.calling.ongoing.buildPreviewParticipantsList

/**
 * The tooling invokes these private previews, while no code in this file calls them, so the
 * unused-member warning is suppressed on each one.
 */
@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
@Composable
private fun PreviewCallingHorizontalViewOneParticipant() {
    PreviewCallingHorizontalView(buildPreviewParticipantsList(1))
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
@Composable
private fun PreviewCallingHorizontalViewTwoParticipants() {
    PreviewCallingHorizontalView(buildPreviewParticipantsList(2))
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
@Composable
private fun PreviewCallingHorizontalViewThreeParticipants() {
    PreviewCallingHorizontalView(buildPreviewParticipantsList(3))
}
