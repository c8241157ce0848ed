/*
 * Counts archived conversations that are flagged as having new activity, recounting on every
 * change.
 */
package com.dorrotra.kalium.logic.feature.conversation

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.persistence.ConversationDetailsWithEventsQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** How many archived conversations have something new to show. */
class ObserveArchivedUnreadConversationsCountUseCase internal constructor(
    private val queries: ConversationDetailsWithEventsQueries
) {
    /**
     * Reads all archived rows (the argument is true) and counts those whose hasNewActivitiesToShow
     * equals 1; for example, flags 1, 0, 1 give 2.
     */
    operator fun invoke(): Flow<Long> =
        queries.selectAllConversationDetailsWithEvents(true).asFlow().mapToList(Dispatchers.IO)
            .map { rows -> rows.count { it.hasNewActivitiesToShow == 1L }.toLong() }
}
