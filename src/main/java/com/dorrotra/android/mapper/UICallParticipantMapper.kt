/*
 * Copies a call participant's ids, name, mute and camera flags into the UI model.
 */
package com.dorrotra.android.mapper

import com.dorrotra.android.ui.calling.model.UICallParticipant
import com.dorrotra.kalium.logic.data.call.Participant
import javax.inject.Inject

class UICallParticipantMapper @Inject constructor(
    private val userTypeMapper: UserTypeMapper
) {
    /**
     * Each field is copied unchanged, and no other values are derived.
     */
    fun toUICallParticipant(participant: Participant) = UICallParticipant(
        id = participant.id,
        clientId = participant.clientId,
        name = participant.name,
        isMuted = participant.isMuted,
        isCameraOn = participant.isCameraOn
    )
}
