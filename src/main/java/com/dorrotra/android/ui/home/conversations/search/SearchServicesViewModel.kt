/*
 * Keeps the state of the service search for the screen. Each change of the query cancels the
 * collection started for the previous query and starts collecting a new flow: the whole directory
 * for a blank query, or a search by name otherwise. Every emission is mapped to contacts and
 * written into Compose state, so readers recompose on each update.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.mapper.ContactMapper
import com.dorrotra.android.ui.home.conversationslist.model.Contact
import com.dorrotra.kalium.logic.feature.service.ObserveAllServicesUseCase
import com.dorrotra.kalium.logic.feature.service.SearchServicesByNameUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The services found for a query: all of the directory's while the query is blank. */
data class SearchServicesState(
    val searchQuery: String = "",
    val result: ImmutableList<Contact> = persistentListOf(),
    val isSearching: Boolean = true
)

/** Searches the backend's service directory by name as the query is typed (the last query wins). */
@HiltViewModel
class SearchServicesViewModel @Inject constructor(
    private val observeAllServicesUseCase: ObserveAllServicesUseCase,
    private val contactMapper: ContactMapper,
    private val searchServicesByNameUseCase: SearchServicesByNameUseCase
) : ViewModel() {

    /**
     * Compose snapshot state that only this class writes. Each write copies the whole value and
     * replaces it.
     */
    var state by mutableStateOf(SearchServicesState())
        private set
    /**
     * The collection for the current query, or null before the first query.
     */
    private var searchJob: Job? = null

    fun searchQueryChanged(searchQuery: String) {
        // A repeat of the current query is skipped only once a collection exists. The first call
        // with the empty default query still runs, because no job exists yet.
        if (searchQuery == state.searchQuery && searchJob != null) return
        // Cancelling the old collection keeps a slower, older flow from overwriting the newer
        // query's results.
        searchJob?.cancel()
        // The new query shows at once. The old result stays until the new flow emits, and
        // isSearching marks it as stale until then.
        state = state.copy(searchQuery = searchQuery, isSearching = true)
        // A blank query such as "  " observes all services, while "bot" searches by that name.
        val found = if (searchQuery.isBlank()) observeAllServicesUseCase() else searchServicesByNameUseCase(searchQuery)
        searchJob = viewModelScope.launch {
            // Collects until the next query cancels it. Every emission replaces the result and
            // clears isSearching.
            found.collect { services ->
                state = state.copy(result = services.map(contactMapper::fromService).toImmutableList(), isSearching = false)
            }
        }
    }
}
