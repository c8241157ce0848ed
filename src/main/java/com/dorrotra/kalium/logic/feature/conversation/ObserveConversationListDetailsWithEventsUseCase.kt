package com.dorrotra.kalium.logic.feature.conversation

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.conversation.ConversationDetailsWithEvents
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.conversation.toModel
import com.dorrotra.kalium.persistence.ConversationDetailsWithEventsQueries
import com.dorrotra.kalium.persistence.dao.conversation.ConversationDetailsWithEventsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The conversations of the list, archived or not, that [ConversationFilter] lets through, with
 * their unread events and last message; the latest changed first. Emits again on each change.
 */
class ObserveConversationListDetailsWithEventsUseCase internal constructor(
    private val queries: ConversationDetailsWithEventsQueries
) {
    operator fun invoke(fromArchive: Boolean, conversationFilter: ConversationFilter = ConversationFilter.All): Flow<List<ConversationDetailsWithEvents>> =
        queries.selectAllConversationDetailsWithEvents(fromArchive, ConversationDetailsWithEventsMapper::fromViewToModel)
            .asFlow().mapToList(Dispatchers.IO)
            .map { rows -> rows.map { it.toModel() }.filter(conversationFilter::includes) }
}
