package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.common.functional.onFailure
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.feature.message.receipt.ConversationTimeEventInput
import com.dorrotra.kalium.logic.feature.message.receipt.ConversationWorkQueue
import com.dorrotra.kalium.logic.feature.message.receipt.SendConfirmationUseCase
import com.dorrotra.kalium.persistence.UserDatabase
import kotlinx.datetime.Instant

/**
 * Marks a conversation read up to [invoke]'s date, in the background after the conversation's
 * earlier work: the messages since the last read date that asked for it get a read receipt, then the
 * read date moves there and the unread events up to it are gone. An older date changes nothing.
 */
class UpdateConversationReadDateUseCase internal constructor(
    private val database: UserDatabase,
    private val workQueue: ConversationWorkQueue,
    private val sendConfirmation: SendConfirmationUseCase
) {
    operator fun invoke(conversationId: QualifiedID, date: Instant) =
        workQueue.enqueue(ConversationTimeEventInput(conversationId, date)) { (id, readDate) ->
            val previous = wrapStorageRequest { database.conversationsQueries.getConversationLastReadDate(id.toDao()).executeAsOneOrNull() }.getOrElse { null }
            if (previous != null && readDate > previous) {
                sendConfirmation(id, previous, readDate).onFailure { kaliumLogger.w("no read receipt went out for $id: $it") }
                wrapStorageRequest {
                    database.transaction {
                        database.conversationsQueries.updateConversationReadDate(readDate, id.toDao())
                        database.unreadEventsQueries.deleteUnreadEvents(readDate, id.toDao())
                    }
                }.onFailure { kaliumLogger.w("the read date of $id was not kept: $it") }
            }
        }
}
