/*
 * Loads one image message's asset, chosen by the navigation arguments, once at creation, and keeps
 * it as Compose state for the screen. saveImage then copies the loaded file to external storage
 * off the main thread; before a successful load it does nothing.
 */
package com.dorrotra.android.ui.home.gallery

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.MediaGalleryScreenDestination
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.MessageAssetResult
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.message.DeleteMessageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One image message's picture; it can be saved to the app's downloads. */
@HiltViewModel
class MediaGalleryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getConversationDetails: ObserveConversationDetailsUseCase,
    private val dispatchers: DispatcherProvider,
    private val getImageData: GetMessageAssetUseCase,
    private val fileManager: FileManager,
    private val deleteMessage: DeleteMessageUseCase
) : ViewModel() {
    /**
     * The conversation and message ids come from the saved state that the destination was opened
     * with.
     */
    private val navArgs = MediaGalleryScreenDestination.argsFrom(savedStateHandle)

    var image by mutableStateOf<MessageAssetResult.Success?>(null)
        private set

    init {
        // Any result other than Success leaves image null, so neither the screen nor saveImage can
        // use it.
        viewModelScope.launch { image = getImageData(navArgs.conversationId, navArgs.messageId) as? MessageAssetResult.Success }
    }

    fun saveImage() = viewModelScope.launch {
        // A local copy lets the smart cast hold; with no image loaded, the save is skipped.
        val image = image ?: return@launch
        // The file write moves to the IO dispatcher.
        withContext(dispatchers.io()) { fileManager.saveToExternalStorage(image.assetName, image.decodedAssetPath) }
    }
}
