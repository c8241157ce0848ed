package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.datetime.Instant

/**
 * Pairs a conversation with the event time handed to its worker.
 */
data class ConversationTimeEventInput(
    val conversationId: QualifiedID,
    // The timestamp of the event being processed
    val eventTime: Instant
)
