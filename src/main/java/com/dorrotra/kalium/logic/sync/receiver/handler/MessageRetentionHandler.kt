/*
 * Lets the reaction branch tell a bookmark reaction apart from an emoji one and send it down a
 * separate path.
 */
package com.dorrotra.kalium.logic.sync.receiver.handler

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageContent
import kotlinx.datetime.Instant

/** Turns received bookmark reactions into the message's saved state. */
interface MessageRetentionHandler {
    fun isRetentionReaction(reaction: MessageContent.Reaction): Boolean

    /**
     * Returns no Either, so callers count its outcome as success.
     */
    suspend fun handleRetentionReaction(reaction: MessageContent.Reaction, conversationId: QualifiedID, senderUserId: QualifiedID, date: Instant)
}
