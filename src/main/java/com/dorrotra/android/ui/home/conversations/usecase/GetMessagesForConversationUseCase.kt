/*
 * Maps the paged messages of one conversation into UI messages. The mapping runs on the IO
 * dispatcher.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesByConversationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The conversation's [pageSize] newest messages as the conversation shows them, newest first. */
class GetMessagesForConversationUseCase @Inject constructor(
    private val getMessages: GetPaginatedFlowOfMessagesByConversationUseCase,
    private val getUsersForMessage: GetUsersForMessageUseCase,
    private val messageMapper: MessageMapper,
    private val dispatchers: DispatcherProvider
) {
    /**
     * pageSize goes straight to the paged source. Each emission replaces the previous list whole,
     * and the mapping runs on IO through flowOn.
     */
    operator fun invoke(conversationId: QualifiedID, pageSize: Int): Flow<List<UIMessage.Regular>> =
        getMessages(conversationId, pageSize).map { messages -> messages.map(messageMapper::toUIMessage) }.flowOn(dispatchers.io())
}
