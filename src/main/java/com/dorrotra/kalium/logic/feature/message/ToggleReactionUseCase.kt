/*
 * Toggles the self user's reaction in storage, then signals the whole resulting reaction set to
 * the conversation.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.reaction.ReactionRepository
import kotlinx.datetime.Clock

/** Adds the self user's [reaction] to the message, or takes it away when it is there; the members get the new set. */
class ToggleReactionUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val reactionRepository: ReactionRepository,
    private val outgoingMessages: OutgoingMessages
) {
    /**
     * The current set decides both the storage step and the signalled set. With current {"a"},
     * reaction "b" is persisted and {"a","b"} is signalled, while reaction "a" is deleted and {}
     * is signalled.
     */
    suspend operator fun invoke(conversationId: QualifiedID, messageId: String, reaction: String): Either<CoreFailure, Unit> =
        reactionRepository.getSelfUserReactionsForMessage(messageId, conversationId).flatMap { current ->
            val toggled = if (reaction in current) current - reaction else current + reaction
            // A storage failure stops the signal, so the members never get a set the device failed
            // to store.
            val stored = if (reaction in current) reactionRepository.deleteReaction(messageId, conversationId, selfUserId, reaction)
            else reactionRepository.persistReaction(messageId, conversationId, selfUserId, Clock.System.now(), reaction)
            stored.flatMap { outgoingMessages.signal(conversationId, MessageContent.Reaction(messageId, toggled)) }
        }
}
