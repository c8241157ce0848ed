/*
 * Maps the paged file messages of one conversation into the UI message type. The mapping runs on
 * the IO dispatcher.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.asset.GetPaginatedFlowOfAssetMessageByConversationIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The conversation's file messages as the conversation shows them. */
class GetAssetMessagesFromConversationUseCase @Inject constructor(
    private val getAssetMessages: GetPaginatedFlowOfAssetMessageByConversationIdUseCase,
    private val getUsersForMessage: GetUsersForMessageUseCase,
    private val messageMapper: MessageMapper,
    private val dispatchers: DispatcherProvider
) {
    /**
     * flowOn moves the source and the map above it to IO, while the collector keeps its own
     * context. Each emitted list is mapped whole, keeping its order.
     */
    operator fun invoke(conversationId: QualifiedID): Flow<List<UIMessage.Regular>> =
        getAssetMessages(conversationId).map { it.map(messageMapper::toUIMessage) }.flowOn(dispatchers.io())
}
