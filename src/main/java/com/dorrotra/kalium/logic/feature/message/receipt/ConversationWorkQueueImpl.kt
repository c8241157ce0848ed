package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.logic.data.id.QualifiedID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs the work in [scope]: one work at a time for a conversation, the conversations side by side. */
internal class ConversationWorkQueueImpl(private val scope: CoroutineScope) : ConversationWorkQueue {
    private val locks = ConcurrentHashMap<QualifiedID, Mutex>()

    override fun enqueue(input: ConversationTimeEventInput, worker: ConversationTimeEventWorker) {
        scope.launch { locks.getOrPut(input.conversationId) { Mutex() }.withLock { worker.doWork(input) } }
    }
}
