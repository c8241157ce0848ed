package com.dorrotra.kalium.logic.data.call

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** Where a call of the self user's device stands. */
enum class CallStatus { STARTED, INCOMING, MISSED, ANSWERED, ESTABLISHED, STILL_ONGOING, CLOSED, CLOSED_INTERNALLY, REJECTED }

/**
 * A call in a conversation as this device takes part in it: who called, its names as the
 * conversation and the caller are stored, this device's microphone and camera, and everyone in it
 * (this device first).
 */
data class Call(
    val conversationId: QualifiedID,
    val status: CallStatus,
    val callerId: QualifiedID,
    val isGroup: Boolean,
    val conversationName: String?,
    val callerName: String?,
    val isMuted: Boolean = false,
    val isCameraOn: Boolean = false,
    val participants: List<Participant> = emptyList()
)

/** A device in a call: its user, that user's stored name, and its microphone and camera. */
data class Participant(
    val id: QualifiedID,
    val clientId: String,
    val name: String?,
    val isMuted: Boolean,
    val isCameraOn: Boolean
)
