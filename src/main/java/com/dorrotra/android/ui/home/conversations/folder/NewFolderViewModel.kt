package com.dorrotra.android.ui.home.conversations.folder

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.conversation.folder.CreateConversationFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewFolderViewModel @Inject constructor(
    private val observeUserFoldersUseCase: ObserveUserFoldersUseCase,
    private val createConversationFolderUseCase: CreateConversationFolderUseCase
) : ViewModel()
