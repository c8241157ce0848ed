/*
 * Keeps the number of unread archived conversations as Compose state, updated from the use case's
 * stream for as long as the view model lives.
 */
package com.dorrotra.android.ui.home.drawer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.feature.conversation.ObserveArchivedUnreadConversationsCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** What the drawer counts: the archived conversations with something new. */
@HiltViewModel
class HomeDrawerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeArchivedUnreadConversationsCountUseCase: ObserveArchivedUnreadConversationsCountUseCase,
    private val globalDataStore: GlobalDataStore
) : ViewModel() {

    /**
     * Starts at 0, so the drawer shows no badge until the first count arrives; only the collector
     * below sets it.
     */
    var unreadArchiveConversationsCount by mutableLongStateOf(0L)
        private set

    init {
        viewModelScope.launch {
            // The collection runs in viewModelScope and ends when the view model is cleared.
            observeArchivedUnreadConversationsCountUseCase().collect { unreadArchiveConversationsCount = it }
        }
    }
}
