package com.dorrotra.android.ui.home.conversations.folder

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = ConversationFoldersVMImpl.Factory::class)
class ConversationFoldersVMImpl @AssistedInject constructor(
    @Assisted private val args: ConversationFoldersStateArgs,
    private val observeUserFoldersUseCase: ObserveUserFoldersUseCase
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(args: ConversationFoldersStateArgs): ConversationFoldersVMImpl
    }
}
