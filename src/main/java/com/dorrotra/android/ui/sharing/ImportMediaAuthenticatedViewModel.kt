/*
 * Supports the share screen: it offers the account's conversations and the shared files that could
 * be turned into asset bundles. conversations starts collecting when the view model is created and
 * begins as an empty list. importUris replaces importedAssets in one step once every URI has been
 * handled.
 */
package com.dorrotra.android.ui.sharing

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.home.conversations.model.AssetBundle
import com.dorrotra.android.ui.home.conversations.usecase.GetConversationsFromSearchUseCase
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase
import com.dorrotra.android.ui.home.conversationslist.model.ConversationItem
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Files another app shared: copied into the account's files, to be sent to one of the account's [conversations]. */
@HiltViewModel
class ImportMediaAuthenticatedViewModel @Inject constructor(
    private val getSelf: ObserveSelfUserUseCase,
    private val getConversationsPaginated: GetConversationsFromSearchUseCase,
    private val handleUriAsset: HandleUriAssetUseCase,
    private val persistNewSelfDeletionTimerUseCase: PersistNewSelfDeletionTimerUseCase,
    private val observeSelfDeletionSettingsForConversationUseCase: ObserveSelfDeletionTimerSettingsForConversationUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Eagerly starts collecting at creation and keeps collecting until the view model is cleared;
     * the list is empty until the first emission.
     */
    val conversations: StateFlow<List<ConversationItem>> =
        getConversationsPaginated().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The shared files that could be copied, ready to be sent. */
    var importedAssets by mutableStateOf<List<AssetBundle>>(emptyList())
        /**
         * Written only by importUris.
         */
        private set

    /**
     * URIs are handled one after another in a single coroutine, and the result replaces the list
     * rather than adding to it.
     */
    fun importUris(uris: List<Uri>) = viewModelScope.launch {
        // A URI whose result is not Success is dropped silently; three URIs with one failure give
        // two bundles.
        importedAssets = uris.mapNotNull { (handleUriAsset(it) as? HandleUriAssetUseCase.Result.Success)?.assetBundle }
    }
}
