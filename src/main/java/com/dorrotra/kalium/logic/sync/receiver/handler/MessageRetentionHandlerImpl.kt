package com.dorrotra.kalium.logic.sync.receiver.handler

import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.common.functional.onFailure
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.message.PersistReactionUseCase
import com.dorrotra.kalium.logic.feature.message.retention.MessageRetentionConstants
import com.dorrotra.kalium.logic.feature.message.retention.SaveMessageUseCase
import com.dorrotra.kalium.logic.feature.message.retention.UnsaveMessageUseCase
import kotlinx.datetime.Instant

/**
 * Handles message retention reaction processing.
 *
 * This handler:
 * 1. Intercepts reactions with the retention emoji: bookmark (\uD83D\uDD16)
 * 2. Updates message retention state (save/unsave)
 * 3. Filters retention emoji from reactions stored in database
 */
class MessageRetentionHandlerImpl(
    private val saveMessageUseCase: SaveMessageUseCase,
    private val unsaveMessageUseCase: UnsaveMessageUseCase,
    private val persistReactionUseCase: PersistReactionUseCase,
    private val selfUserId: QualifiedID,
    private val messageRepository: MessageRepository
) : MessageRetentionHandler {

    private companion object {
        /**
         * Kept as a UTF-16 surrogate-pair escape. Matching is exact string equality against
         * emojiSet entries, so any other encoding of the emoji is not treated as a retention
         * reaction.
         */
        const val BOOKMARK_EMOJI = "\uD83D\uDD16"
    }

    /**
     * Checks if a reaction contains the bookmark emoji.
     *
     * @param reaction Contains the reaction details (messageId and emojiSet)
     * @return true if emojiSet contains the bookmark emoji, false otherwise
     */
    override fun isRetentionReaction(reaction: MessageContent.Reaction): Boolean {
        // True whenever the bookmark is present, even alongside other emojis, so mixed sets also
        // go through handleRetentionReaction.
        val containsBookmark = reaction.emojiSet.contains(BOOKMARK_EMOJI)
        kaliumLogger.d(
            "[MSG_RETENTION] [isRetentionReaction] messageId=${reaction.messageId}, " +
            "emojiSet=${reaction.emojiSet}, containsBookmark=$containsBookmark"
        )
        return containsBookmark
    }

    /**
     * Process a retention reaction from a receipt event.
     *
     * For self-user reactions:
     * - bookmark (\uD83D\uDD16) added: Save message
     * - bookmark (\uD83D\uDD16) removed: Unsave message
     *
     * For reactions of other users, the reaction is persisted without the bookmark emoji.
     *
     * @param reaction Contains the reaction details (messageId and emojiSet)
     * @param conversationId The conversation ID where the message was reacted to
     * @param senderUserId The user ID from the signaling message (reaction sender)
     * @param date The date/time when the reaction occurred
     */
    override suspend fun handleRetentionReaction(
        reaction: MessageContent.Reaction,
        conversationId: QualifiedID,
        senderUserId: QualifiedID,
        date: Instant
    ) {
        kaliumLogger.i(
            "[MSG_RETENTION] [handleRetentionReaction] [START] messageId=${reaction.messageId}, " +
            "conversationId=$conversationId, senderUserId=$senderUserId, selfUserId=$selfUserId, " +
            "emojiSet=${reaction.emojiSet}"
        )

        // Process for self-user reactions (emojis from other devices)
        if (senderUserId == selfUserId) {
            // Get the target message to check current state
            kaliumLogger.d(
                "[MSG_RETENTION] [handleRetentionReaction] [STEP1] Looking up target message: " +
                "messageId=${reaction.messageId}, conversationId=$conversationId"
            )
            
            val targetMessage = messageRepository
                .getMessageById(conversationId, reaction.messageId)
                .let {
                    // Every lookup failure becomes null, so the failure detail is dropped and
                    // handled as "not found".
                    when (it) {
                        is Either.Left -> null
                        is Either.Right -> it.value
                    }
                }

            if (targetMessage == null) {
                kaliumLogger.e(
                    "[MSG_RETENTION] [handleRetentionReaction] [ERROR] Target message not found: " +
                    "messageId=${reaction.messageId}, conversationId=$conversationId"
                )
                // Returns before anything is persisted, so a self reaction on an unknown message
                // is neither stored nor applied to retention state.
                return
            }

            kaliumLogger.d(
                "[MSG_RETENTION] [handleRetentionReaction] [STEP2] Target message found: " +
                "messageId=${targetMessage.id}, expirationData=${targetMessage.expirationData}"
            )

            // A message counts as saved when its expiration reaches the saved-message threshold
            val currentExpirationMillis = targetMessage.expirationData?.expireAfter?.inWholeMilliseconds
            // A message with no expiration data counts as not saved. The comparison is inclusive:
            // an expireAfter exactly equal to the threshold counts as saved.
            val isMessageCurrentlySaved = currentExpirationMillis != null && 
                                         currentExpirationMillis >= MessageRetentionConstants.SAVED_MESSAGE_THRESHOLD_MS

            kaliumLogger.d(
                "[MSG_RETENTION] [handleRetentionReaction] [STEP3] Message state: " +
                "expireAfterMillis=$currentExpirationMillis, " +
                "threshold=${MessageRetentionConstants.SAVED_MESSAGE_THRESHOLD_MS}, " +
                "isCurrentlySaved=$isMessageCurrentlySaved"
            )

            // The bookmark's absence means "should not be saved", so a self reaction set without
            // it unsaves a currently saved message.
            val shouldRetainMessage = BOOKMARK_EMOJI in reaction.emojiSet

            kaliumLogger.d(
                "[MSG_RETENTION] [handleRetentionReaction] [STEP4] Target state: " +
                "shouldBeSaved=$shouldRetainMessage, emojiSet=${reaction.emojiSet}"
            )

            // Persist the retention reaction to database
            kaliumLogger.d(
                "[MSG_RETENTION] [handleRetentionReaction] [STEP5] Persisting reaction to database"
            )
            
            // Self reactions are persisted with the bookmark still in the set, unlike the
            // other-user branch. Persisting happens before any save or unsave.
            persistReactionUseCase(
                reaction = reaction,
                conversationId = conversationId,
                senderUserID = senderUserId,
                date = date
            ).onFailure { error ->
                kaliumLogger.e("[MSG_RETENTION] [handleRetentionReaction] [ERROR] Failed to persist retention reaction: $error")
                // An unlabeled return inside this lambda compiles only because the lambda is
                // inlined. It exits handleRetentionReaction, so a failed persist skips the save or
                // unsave step.
                return
            }

            kaliumLogger.d(
                "[MSG_RETENTION] [handleRetentionReaction] [STEP6] Reaction persisted successfully, " +
                "checking state transition"
            )

            // Update the message's expiration time locally based on bookmark reaction
            when {
                // The use cases run only on a state change. Repeating a reaction that matches the
                // current state does nothing beyond persisting it.
                shouldRetainMessage && !isMessageCurrentlySaved -> {
                    // Save the message (bookmark added)
                    kaliumLogger.i(
                        "[MSG_RETENTION] [handleRetentionReaction] [ACTION] Saving message: " +
                        "messageId=${reaction.messageId}, conversationId=$conversationId, " +
                        "shouldSync=false (received from other device)"
                    )
                    
                    // Don't sync the reaction back to prevent loop - it's already synced from the sender
                    saveMessageUseCase(conversationId, reaction.messageId, shouldSync = false)
                        .fold(
                            { error -> 
                                kaliumLogger.e("[MSG_RETENTION] [handleRetentionReaction] [ERROR] Failed to save message: $error") 
                            },
                            { 
                                kaliumLogger.i(
                                    "[MSG_RETENTION] [handleRetentionReaction] [SUCCESS] Message saved successfully: " +
                                    "messageId=${reaction.messageId}"
                                )
                            }
                        )
                    
                    kaliumLogger.d(
                        "[MSG_RETENTION] [handleRetentionReaction] [END] Completed processing"
                    )
                }
                // This is reached only when the bookmark is missing and the message is at or above
                // the threshold.
                !shouldRetainMessage && isMessageCurrentlySaved -> {
                    // Unsave the message (bookmark removed)
                    kaliumLogger.i(
                        "[MSG_RETENTION] [handleRetentionReaction] [ACTION] Unsaving message: " +
                        "messageId=${reaction.messageId}, conversationId=$conversationId, " +
                        "shouldSync=false (received from other device)"
                    )
                    
                    // Don't sync the reaction back to prevent loop - it's already synced from the sender
                    unsaveMessageUseCase(conversationId, reaction.messageId, shouldSync = false)
                        .fold(
                            { error -> 
                                kaliumLogger.e("[MSG_RETENTION] [handleRetentionReaction] [ERROR] Failed to unsave message: $error") 
                            },
                            { 
                                kaliumLogger.i(
                                    "[MSG_RETENTION] [handleRetentionReaction] [SUCCESS] Message unsaved successfully: " +
                                    "messageId=${reaction.messageId}"
                                )
                            }
                        )
                    
                    kaliumLogger.d(
                        "[MSG_RETENTION] [handleRetentionReaction] [END] Completed processing"
                    )
                }
                else -> {
                    kaliumLogger.d(
                        "[MSG_RETENTION] [handleRetentionReaction] [SKIP] Message retention state " +
                        "already matches: messageId=${reaction.messageId}, " +
                        "isCurrentlySaved=$isMessageCurrentlySaved, shouldBeSaved=$shouldRetainMessage"
                    )
                    kaliumLogger.d(
                        "[MSG_RETENTION] [handleRetentionReaction] [END] Completed processing"
                    )
                }
            }
        } else {
            // Reactions from other users never call the save or unsave use cases. Retention state
            // changes only on the self user's reactions.
            kaliumLogger.w(
                "[MSG_RETENTION] [handleRetentionReaction] [SKIP] Not self user reaction: " +
                "senderUserId=$senderUserId, selfUserId=$selfUserId"
            )
            
            // Still persist non-bookmark reactions from other users (with filtering)
            val filteredEmojiSet = reaction.emojiSet
                .filter { it != BOOKMARK_EMOJI }
                .toSet()

            // Example: {bookmark, thumbs-up} is stored as {thumbs-up}, while {bookmark} alone
            // leaves an empty set and nothing is persisted.
            if (filteredEmojiSet.isEmpty()) {
                kaliumLogger.d(
                    "[MSG_RETENTION] [handleRetentionReaction] [SKIP] Filtered emojiSet is empty, " +
                    "not persisting (only \uD83D\uDD16 was present)"
                )
                return
            }

            kaliumLogger.d(
                "[MSG_RETENTION] [handleRetentionReaction] [PERSIST] Persisting filtered reaction " +
                "(excluding \uD83D\uDD16): filteredEmojiSet=$filteredEmojiSet"
            )

            // The stored reaction carries only the message id and the filtered set.
            val filteredReaction = MessageContent.Reaction(reaction.messageId, filteredEmojiSet)
            
            // A failure here is only logged. As the last step, it needs no early return.
            persistReactionUseCase(
                reaction = filteredReaction,
                conversationId = conversationId,
                senderUserID = senderUserId,
                date = date
            ).onFailure { error ->
                kaliumLogger.e("[MSG_RETENTION] [handleRetentionReaction] [ERROR] Failed to persist filtered reaction: $error")
            }
        }
    }
}
