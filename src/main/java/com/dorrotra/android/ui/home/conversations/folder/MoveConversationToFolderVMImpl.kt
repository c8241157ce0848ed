package com.dorrotra.android.ui.home.conversations.folder

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.folder.MoveConversationToFolderUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = MoveConversationToFolderVMImpl.Factory::class)
class MoveConversationToFolderVMImpl @AssistedInject constructor(
    private val dispatchers: DispatcherProvider,
    @Assisted private val args: MoveConversationToFolderArgs,
    private val moveConversationToFolder: MoveConversationToFolderUseCase
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(args: MoveConversationToFolderArgs): MoveConversationToFolderVMImpl
    }
}
