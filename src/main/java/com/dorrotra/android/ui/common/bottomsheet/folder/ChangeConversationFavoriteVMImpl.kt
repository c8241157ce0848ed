/*
 * Adds a conversation to the favourites or removes it, running the matching use case in the view
 * model's coroutine scope.
 */
package com.dorrotra.android.ui.common.bottomsheet.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.folder.AddConversationToFavoritesUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Puts a conversation in the favourites or takes it out. */
@HiltViewModel
class ChangeConversationFavoriteVMImpl @Inject constructor(
    private val addConversationToFavoritesUseCase: AddConversationToFavoritesUseCase,
    private val removeConversationFromFavoritesUseCase: RemoveConversationFromFavoritesUseCase
) : ViewModel() {

    fun changeFavoriteState(conversationId: QualifiedID, addToFavorite: Boolean) {
        // The call returns at once: the work is launched in viewModelScope, which cancels it if
        // the view model is cleared, and the use case's result is not read here.
        viewModelScope.launch {
            if (addToFavorite) addConversationToFavoritesUseCase(conversationId) else removeConversationFromFavoritesUseCase(conversationId)
        }
    }
}
