/*
 * Streams search results over the conversation list, running the query again whenever the tables
 * it reads change.
 */
package com.dorrotra.kalium.logic.feature.conversation

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.conversation.ConversationDetailsWithEvents
import com.dorrotra.kalium.logic.data.conversation.toModel
import com.dorrotra.kalium.persistence.ConversationDetailsWithEventsQueries
import com.dorrotra.kalium.persistence.dao.conversation.ConversationDetailsWithEventsMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The conversations, archived or not, whose name contains the search query; emits again on each change. */
class GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase internal constructor(
    private val queries: ConversationDetailsWithEventsQueries
) {
    /**
     * fromArchive defaults to false, so callers that omit it search non-archived conversations.
     * Rows are read on Dispatchers.IO, built through the mapper's fromViewToModel and then each
     * turned into the model with toModel.
     */
    operator fun invoke(searchQuery: String, fromArchive: Boolean = false): Flow<List<ConversationDetailsWithEvents>> =
        queries.conversationDetailsWithEventsFromSearch(fromArchive, searchQuery, ConversationDetailsWithEventsMapper::fromViewToModel)
            .asFlow().mapToList(Dispatchers.IO)
            .map { rows -> rows.map { it.toModel() } }
}
