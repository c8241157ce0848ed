/*
 * Replaces one sender's reactions on a message inside one transaction. All of that sender's rows
 * for the message are deleted, then one row is inserted per emoji in the set, each dated with the
 * instant's text form. An empty set therefore leaves no reactions. A database exception comes back
 * through storage as CoreFailure.Unknown.
 */
package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ReactionsQueries
import kotlinx.datetime.Instant

/** Stores a received reaction: the sender's emojis on the message become exactly [MessageContent.Reaction.emojiSet]. */
class PersistReactionUseCase internal constructor(private val reactionsQueries: ReactionsQueries) {
    suspend operator fun invoke(
        reaction: MessageContent.Reaction,
        conversationId: QualifiedID,
        senderUserID: QualifiedID,
        date: Instant
    ): Either<CoreFailure, Unit> = storage {
        reactionsQueries.transaction {
            // Deleting first means a repeated reaction replaces the earlier rows instead of adding
            // to them.
            reactionsQueries.deleteAllReactionsOnMessageFromUser(reaction.messageId, conversationId.toDao(), senderUserID.toDao())
            reaction.emojiSet.forEach {
                reactionsQueries.insertReaction(reaction.messageId, conversationId.toDao(), senderUserID.toDao(), it, date.toString())
            }
        }
    }
}
