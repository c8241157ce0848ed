/*
 * Records or clears the message-retention reaction for the current user and then sends a signaling
 * message carrying that user's full reaction set for the message. It first resolves the current
 * client id, then reads the user's existing reactions, computes the new set locally, writes the
 * single retention reaction, and finally sends. Each Either step that fails returns its failure
 * right away, so no later step runs. The local reaction write happens before the send and is not
 * undone if the send fails.
 */
package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.common.functional.onFailure
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.reaction.ReactionRepository
import com.dorrotra.kalium.logic.feature.message.MessageSender
import kotlinx.datetime.Clock
import java.util.UUID

internal class SyncMessageRetentionUseCaseImpl(
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val userId: QualifiedID,
    private val messageSender: MessageSender,
    private val reactionRepository: ReactionRepository
): SyncMessageRetentionUseCase {

    override suspend fun syncMessageRetention(
        conversationId: QualifiedID,
        messageId: String,
        isSaving: Boolean
    ): Either<CoreFailure, Unit> {
        // The non-local return in the fold exits with the failure before any reaction is read or
        // written.
        val currentClientId = currentClientIdProvider().fold({ return Either.Left(it) }, { it })
        val now = Clock.System.now()

        // The reactions are read before the persist or delete below, so this set reflects the
        // state before this change.
        val selfUserReactions: Set<String> = reactionRepository.getSelfUserReactionsForMessage(
            messageId = messageId,
            conversationId = conversationId
        ).fold({ return Either.Left(it) }, { it })

        // Because this is a Set, saving {"X"} gives {"X", emoji}, while adding an emoji already
        // present or removing one that is absent leaves the set unchanged.
        val newSelfUserReactions = if (isSaving) {
            selfUserReactions + MessageRetentionConstants.RETENTION_REACTION_EMOJI
        } else {
            selfUserReactions - MessageRetentionConstants.RETENTION_REACTION_EMOJI
        }

        // The if/else is an expression, so the fold applies to whichever repository call ran, and
        // a failure there stops the method before anything is sent.
        if (!isSaving) {
            reactionRepository.deleteReaction(
                messageId = messageId,
                conversationID = conversationId,
                senderUserId = userId,
                reaction = MessageRetentionConstants.RETENTION_REACTION_EMOJI
            )
        } else {
            reactionRepository.persistReaction(
                messageId = messageId,
                conversationID = conversationId,
                senderUserId = userId,
                date = now,
                emoji = MessageRetentionConstants.RETENTION_REACTION_EMOJI
            )
        }.fold({
            return Either.Left(it)
        },
        {  })

        // Each call uses a fresh random UUID as the signaling message id.
        val uuid4 = UUID.randomUUID().toString()
        // The content holds the whole recomputed emoji set rather than just the retention emoji,
        // so the receiver gets the user's complete reaction state for the message.
        val signedMessage = Message.Signaling(
            id = uuid4,
            content = MessageContent.Reaction(
                emojiSet = newSelfUserReactions,
                messageId = messageId
            ),
            conversationId = conversationId,
            date = now,
            senderUserId = userId,
            senderClientId = currentClientId,
            status = Message.Status.Pending,
            isSelfMessage = true
        )

        val result: Either<CoreFailure, Unit> = messageSender.sendMessage(
            message = signedMessage
        )

        // onFailure only logs, and the send result is returned unchanged.
        return result.onFailure { failure ->
            kaliumLogger.e(
                "[MSG_RETENTION] [SyncMessageRetentionUseCase] [ERROR] Failed to send signaling message: $failure, " +
                "but reaction state is kept"
            )
        }
    }
}
