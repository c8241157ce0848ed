/*
 * Single suspending callback that processes one conversation time event input.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

fun interface ConversationTimeEventWorker {
    suspend fun doWork(workParameters: ConversationTimeEventInput)
}
