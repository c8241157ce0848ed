/*
 * Removes a conversation from one of the self user's folders in a coroutine tied to the view
 * model; the caller gets no result back.
 */
package com.dorrotra.android.ui.home.conversations.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFolderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Takes a conversation out of one of the self user's folders. */
@HiltViewModel
class RemoveConversationFromFolderVMImpl @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val removeConversationFromFolder: RemoveConversationFromFolderUseCase
) : ViewModel() {

    /**
     * Runs without returning a result or reporting failure. It is cancelled if the view model is
     * cleared before the use case finishes.
     */
    fun removeFromFolder(conversationId: QualifiedID, folderId: String) {
        viewModelScope.launch { removeConversationFromFolder(conversationId, folderId) }
    }
}
