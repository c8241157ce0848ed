/*
 * Shows the services a search found. SearchAllServicesScreen passes each new query to
 * SearchServicesViewModel and draws its state through SearchAllServicesContent. That content shows
 * a spinner, a no-results line or a lazy list of tappable rows.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.model.Clickable
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.progress.WireCircularProgressIndicator
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversationslist.model.Contact
import kotlinx.collections.immutable.ImmutableList

/** The backend's services whose name holds [searchQuery] (all of them for a blank one); a tap opens one. */
@Composable
fun SearchAllServicesScreen(
    searchQuery: String,
    onServiceClicked: (Contact) -> Unit,
    searchServicesViewModel: SearchServicesViewModel = hiltViewModel()
) {
    // Keyed on searchQuery, the effect runs once on entry and again on every change, so the view
    // model always gets the latest query.
    LaunchedEffect(searchQuery) { searchServicesViewModel.searchQueryChanged(searchQuery) }
    val state = searchServicesViewModel.state
    // The rows mark the searchQuery held in the view model's state, not the parameter.
    SearchAllServicesContent(state.searchQuery, state.result, state.isSearching, onServiceClicked)
}

/** The found services, or a note that there are none (with a spinner while searching). */
@Composable
fun SearchAllServicesContent(
    searchQuery: String,
    contacts: ImmutableList<Contact>,
    isSearching: Boolean,
    onOpenConversation: (Contact) -> Unit
) {
    // An empty result never builds a list: it shows a spinner while searching and the no-results
    // line once the search is done.
    if (contacts.isEmpty()) {
        if (isSearching) {
            WireCircularProgressIndicator(colorsScheme().primary, Modifier.padding(dimensions().spacing16x))
        } else {
            Text(
                text = stringResource(R.string.label_no_results_found),
                style = typography().body01,
                color = colorsScheme().secondaryText,
                modifier = Modifier.padding(dimensions().spacing16x)
            )
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are keyed by the string form of the contact id, so each service keeps its row when
        // the list changes order.
        items(contacts, key = { it.id.toString() }) { contact ->
            with(contact) {
                // With the default action type the item gets no check box, and a tap anywhere on
                // the row opens the service.
                InternalContactSearchResultItem(avatarData, name, label, membership, "", connectionState, Clickable(onClick = { onOpenConversation(contact) }), searchQuery = searchQuery)
            }
        }
    }
}
