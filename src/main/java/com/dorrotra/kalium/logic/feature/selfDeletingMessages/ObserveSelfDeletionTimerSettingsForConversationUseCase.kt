/*
 * Turns a conversation's stored message timer into a flow of self-deletion settings, which emits
 * again whenever the tables behind the query change.
 */
package com.dorrotra.kalium.logic.feature.selfDeletingMessages

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.SelfDeletionTimer
import com.dorrotra.kalium.persistence.ConversationsQueries
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the messages sent to a conversation delete themselves, after its timer, again on each change. */
class ObserveSelfDeletionTimerSettingsForConversationUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    /**
     * The query runs on the IO dispatcher. A missing conversation row and a null message_timer
     * both give Disabled; a stored 30000 becomes Enabled(30 seconds), because the number is read
     * as milliseconds.
     */
    operator fun invoke(conversationId: QualifiedID): Flow<SelfDeletionTimer> =
        conversationsQueries.getMessageTimer(conversationId.toDao()).asFlow().mapToOneOrNull(Dispatchers.IO).map { row ->
            row?.message_timer?.let { SelfDeletionTimer.Enabled(it.milliseconds) } ?: SelfDeletionTimer.Disabled
        }
}
