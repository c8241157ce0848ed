package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.UserTypeMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.GetFavoriteFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveConversationsFromFolderUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import javax.inject.Inject

class GetConversationsFromSearchUseCase @Inject constructor(
    private val useCase: GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase,
    private val getFavoriteFolderUseCase: GetFavoriteFolderUseCase,
    private val observeConversationsFromFromFolder: ObserveConversationsFromFolderUseCase,
    private val userTypeMapper: UserTypeMapper,
    private val dispatchers: DispatcherProvider,
    private val getSelfUser: GetSelfUserUseCase
)
