package com.dorrotra.android.ui.calling.model

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** A device in a call as its tile shows it. */
data class UICallParticipant(
    val id: QualifiedID,
    val clientId: String,
    val name: String?,
    val isMuted: Boolean,
    val isCameraOn: Boolean,
    val isSpeaking: Boolean = false,
    val currentReaction: String? = null
)
