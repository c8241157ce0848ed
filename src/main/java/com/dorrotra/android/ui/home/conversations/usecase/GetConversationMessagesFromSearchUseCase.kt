/*
 * Searches one conversation's messages by text and maps each result list into UI messages on the
 * IO dispatcher. A blank term short-circuits to an empty list.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The conversation's text messages that contain [searchTerm]; none for a blank term. */
class GetConversationMessagesFromSearchUseCase @Inject constructor(
    private val getMessagesSearch: GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase,
    private val getUsersForMessage: GetUsersForMessageUseCase,
    private val messageMapper: MessageMapper,
    private val dispatchers: DispatcherProvider
) {
    /**
     * A blank term never reaches the search: it gives a single empty list and completes. Otherwise
     * the term is trimmed, so "  hi " searches for "hi".
     */
    operator fun invoke(searchTerm: String, conversationId: QualifiedID): Flow<List<UIMessage.Regular>> =
        if (searchTerm.isBlank()) flowOf(emptyList())
        else getMessagesSearch(searchTerm.trim(), conversationId).map { it.map(messageMapper::toUIMessage) }.flowOn(dispatchers.io())
}
