/*
 * Runs the user search for the screen. Each query change cancels the pending search, waits for a
 * short debounce, and then calls the search once. The result is split into connected users and the
 * others, and both groups are mapped to contacts. Only the latest job can write results, because
 * each earlier job is cancelled before the new one starts.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.mapper.ContactMapper
import com.dorrotra.android.ui.home.conversationslist.model.Contact
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.search.FederatedSearchParser
import com.dorrotra.kalium.logic.feature.search.IsFederationSearchAllowedUseCase
import com.dorrotra.kalium.logic.feature.search.SearchByHandleUseCase
import com.dorrotra.kalium.logic.feature.search.SearchUsersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The users found for a query: the self user's contacts, and the others. */
data class SearchUserState(
    val searchQuery: String = "",
    val contactsResult: ImmutableList<Contact> = persistentListOf(),
    val publicResult: ImmutableList<Contact> = persistentListOf(),
    val isLoading: Boolean = false
)

/** Searches the users of a query as it is typed (the last query wins). */
@HiltViewModel
class SearchUserViewModel @Inject constructor(
    private val searchUsersUseCase: SearchUsersUseCase,
    private val searchByHandleUseCase: SearchByHandleUseCase,
    private val contactMapper: ContactMapper,
    private val federatedSearchParser: FederatedSearchParser,
    private val validateUserHandleUseCase: ValidateUserHandleUseCase,
    private val isFederationSearchAllowedUseCase: IsFederationSearchAllowedUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Compose snapshot state that only this class writes, always by copying the whole value.
     */
    var state by mutableStateOf(SearchUserState())
        private set
    private var searchJob: Job? = null

    fun searchQueryChanged(searchQuery: String) {
        // A repeat of the current query is ignored once a search has been launched. The first call
        // is never skipped, even for the empty default, because no job exists yet.
        if (searchQuery == state.searchQuery && searchJob != null) return
        searchJob?.cancel()
        // isLoading turns on at once, before the debounce. It stays on until a search that was not
        // cancelled finishes.
        state = state.copy(searchQuery = searchQuery, isLoading = true)
        searchJob = viewModelScope.launch {
            // A new query within 300 ms cancels this job while it waits here. Typing "a", "ab" and
            // "abc" quickly therefore runs only the search for "abc".
            delay(SEARCH_DEBOUNCE_MILLIS)
            // This is a single call, not a flow. The results stay as found until the query changes
            // again.
            val result = searchUsersUseCase(searchQuery)
            state = state.copy(
                contactsResult = result.connected.map(contactMapper::fromOtherUser).toImmutableList(),
                publicResult = result.notConnected.map(contactMapper::fromOtherUser).toImmutableList(),
                isLoading = false
            )
        }
    }

    private companion object {
        /**
         * The debounce in milliseconds, applied before every search.
         */
        const val SEARCH_DEBOUNCE_MILLIS = 300L
    }
}
