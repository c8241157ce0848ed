package com.dorrotra.android.ui.home.conversations.folder

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFolderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RemoveConversationFromFolderVMImpl @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val removeConversationFromFolder: RemoveConversationFromFolderUseCase
) : ViewModel()
