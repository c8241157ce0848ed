package com.dorrotra.kalium.logic.feature.message.receipt

/**
 * Represents a unit of work to be enqueued in a conversation's work queue.
 *
 * @property conversationTimeEventInput Input parameters for the work (e.g., time, conversation)
 * @property worker The worker responsible for executing the work
 */
data class ConversationTimeEventWork(
    val conversationTimeEventInput: ConversationTimeEventInput,
    val worker: ConversationTimeEventWorker
)
