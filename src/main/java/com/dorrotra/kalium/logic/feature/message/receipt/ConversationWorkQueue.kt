/*
 * Accepts a time event input together with the worker that should process it.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

interface ConversationWorkQueue {
    fun enqueue(
        input: ConversationTimeEventInput,
        worker: ConversationTimeEventWorker
    )
}
