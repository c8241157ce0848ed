/*
 * Turns the paged conversation search into items for the conversation list. The mapping runs on
 * the IO dispatcher.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.UserTypeMapper
import com.dorrotra.android.ui.home.conversationslist.model.ConversationItem
import com.dorrotra.android.ui.home.conversationslist.model.toConversationItem
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.GetFavoriteFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveConversationsFromFolderUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Each emission of the search becomes a list of items through toConversationItem, in the order
 * received. The empty default query is passed on unchanged. Unlike the message search, there is no
 * blank check here, so what an empty query returns depends on the search use case.
 */
class GetConversationsFromSearchUseCase @Inject constructor(
    private val useCase: GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase,
    private val getFavoriteFolderUseCase: GetFavoriteFolderUseCase,
    private val observeConversationsFromFromFolder: ObserveConversationsFromFolderUseCase,
    private val userTypeMapper: UserTypeMapper,
    private val dispatchers: DispatcherProvider,
    private val getSelfUser: GetSelfUserUseCase
) {
    /** The account's conversations whose name contains [searchQuery], as the list shows them. */
    operator fun invoke(searchQuery: String = ""): Flow<List<ConversationItem>> =
        useCase(searchQuery).map { list -> list.map { it.toConversationItem() } }.flowOn(dispatchers.io())
}
