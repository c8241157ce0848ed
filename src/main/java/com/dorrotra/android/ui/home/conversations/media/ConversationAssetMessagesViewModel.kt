/*
 * Holds a conversation's image messages and file messages as Compose state for the media screen.
 * The conversation id comes from the navigation arguments kept in the saved state. On creation,
 * two coroutines in the view model scope each collect one flow and replace the matching list on
 * every emission, until the view model is cleared.
 */
package com.dorrotra.android.ui.home.conversations.media

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.ConversationMediaScreenDestination
import com.dorrotra.android.ui.home.conversations.model.UIImageAsset
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.usecase.GetAssetMessagesFromConversationUseCase
import com.dorrotra.android.ui.home.conversations.usecase.ObserveImageAssetMessagesFromConversationUseCase
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The conversation's images and its files. */
@HiltViewModel
class ConversationAssetMessagesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getImageMessages: ObserveImageAssetMessagesFromConversationUseCase,
    private val getAssetMessages: GetAssetMessagesFromConversationUseCase,
    private val observeAssetStatuses: ObserveAssetStatusesUseCase
) : ViewModel() {
    /**
     * Read once from the saved state, which holds the navigation arguments, so the id is fixed for
     * this view model's life.
     */
    val conversationId = ConversationMediaScreenDestination.argsFrom(savedStateHandle).conversationId

    /**
     * Both lists start empty and have private setters, so only the collectors below change them,
     * and the screen recomposes when a whole new list is assigned.
     */
    var images by mutableStateOf<List<UIImageAsset>>(emptyList())
        private set
    var files by mutableStateOf<List<UIMessage.Regular>>(emptyList())
        private set

    init {
        viewModelScope.launch { getImageMessages(conversationId).collect { images = it } }
        viewModelScope.launch { getAssetMessages(conversationId).collect { files = it } }
    }
}
