/*
 * Turns the picked image URIs from the navigation arguments into asset bundles once, on creation,
 * and holds the result as Compose state that the preview screen reads. Any URI for which the
 * handler does not return a Success result is dropped, so the list can be shorter than what was
 * picked.
 */
package com.dorrotra.android.ui.home.conversations.media.preview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.ImagesPreviewScreenDestination
import com.dorrotra.android.ui.home.conversations.model.AssetBundle
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The picked images, copied into the account's files; one can be taken out before they are sent. */
@HiltViewModel
class ImagesPreviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val handleUriAsset: HandleUriAssetUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Stays empty until the coroutine in init finishes, because the whole mapped list is assigned
     * at once rather than image by image.
     */
    var assetBundles by mutableStateOf<List<AssetBundle>>(emptyList())
        private set

    init {
        viewModelScope.launch {
            assetBundles = ImagesPreviewScreenDestination.argsFrom(savedStateHandle).assetUriList.mapNotNull { uri ->
                (handleUriAsset(uri) as? HandleUriAssetUseCase.Result.Success)?.assetBundle
            }
        }
    }

    fun remove(bundle: AssetBundle) {
        // List minus removes only the first element equal to the bundle, so if two bundles are
        // equal, one of them stays.
        assetBundles = assetBundles - bundle
    }
}
