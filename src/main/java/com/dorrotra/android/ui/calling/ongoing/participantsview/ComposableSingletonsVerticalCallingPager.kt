/*
 * Holds two shared composables that render the vertical calling pager with generated participant
 * lists, one of three entries and one of nine.
 */
package com.dorrotra.android.ui.calling.ongoing.participantsview

import androidx.compose.runtime.Composable

import com.dorrotra.android.ui.calling.ongoing.buildPreviewParticipantsList

internal object ComposableSingletonsVerticalCallingPager {

    @Suppress("ktlint")
    internal val lambda1: @Composable () -> Unit = {
        PreviewVerticalCallingPager(participants = buildPreviewParticipantsList(numberOfParticipants = 3))
    }

    /**
     * Nine participants give a larger list than the first case.
     */
    @Suppress("ktlint")
    internal val lambda2: @Composable () -> Unit = {
        PreviewVerticalCallingPager(participants = buildPreviewParticipantsList(numberOfParticipants = 9))
    }
}
