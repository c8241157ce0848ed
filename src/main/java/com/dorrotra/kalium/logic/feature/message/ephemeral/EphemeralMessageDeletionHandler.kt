package com.dorrotra.kalium.logic.feature.message.ephemeral

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.MessagesQueries
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.Clock

/** Deletes self-deleting messages when their time is up. */
interface EphemeralMessageDeletionHandler {
    /** Starts the message's timer: its end date is kept if it has one, else set to now plus its timer; at the end it is deleted. */
    suspend fun startSelfDeletion(conversationId: QualifiedID, messageId: String)

    /** Stops a running timer of the message; its stored end date is left as it is. */
    fun removeFromDeletionQueue(conversationId: QualifiedID, messageId: String)
}

internal class EphemeralMessageDeletionHandlerImpl(
    private val messagesQueries: MessagesQueries,
    private val scope: CoroutineScope
) : EphemeralMessageDeletionHandler {
    private val timers = ConcurrentHashMap<Pair<QualifiedID, String>, Job>()

    override suspend fun startSelfDeletion(conversationId: QualifiedID, messageId: String) {
        val message = messagesQueries.selectById(messageId, conversationId.toDao()).executeAsOneOrNull() ?: return
        val expireAfter = message.expireAfterMillis ?: return
        val endDate = message.selfDeletionEndDate
            ?: (Clock.System.now() + expireAfter.milliseconds).also {
                messagesQueries.markSelfDeletionEndDate(it, conversationId.toDao(), messageId)
            }
        val key = conversationId to messageId
        timers.remove(key)?.cancel()
        timers[key] = scope.launch {
            delay(endDate - Clock.System.now())
            messagesQueries.deleteMessage(messageId, conversationId.toDao())
            timers.remove(key)
        }
    }

    override fun removeFromDeletionQueue(conversationId: QualifiedID, messageId: String) {
        timers.remove(conversationId to messageId)?.cancel()
    }
}
