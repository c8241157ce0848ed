/*
 * Lets the user pick members for a new group or channel from people search results and stores each
 * pick in the shared NewConversationViewModel. The typed query is forwarded to
 * SearchUserViewModel. Its results are merged with the picks, so selected people stay listed even
 * when the query no longer finds them.
 */
package com.dorrotra.android.ui.home.newconversation.groupsearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.model.ItemActionType
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.SearchBar
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.destinations.NewGroupNameScreenDestination
import com.dorrotra.android.ui.home.conversations.search.SearchAllPeopleScreen
import com.dorrotra.android.ui.home.conversations.search.SearchUserViewModel
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** Picks the members of a new group or channel among the people the search finds. */
@Composable
fun NewGroupConversationSearchPeopleScreen(
    navigator: Navigator,
    newConversationViewModel: NewConversationViewModel,
    searchUserViewModel: SearchUserViewModel = hiltViewModel()
) {
    val query = remember { TextFieldState() }
    // query is remembered, so the effect starts once and snapshotFlow sends each new text to the
    // search view model.
    LaunchedEffect(query) { snapshotFlow { query.text.toString() }.collect(searchUserViewModel::searchQueryChanged) }
    val state = searchUserViewModel.state
    val selected = newConversationViewModel.selectedContacts
    WireScreen(
        title = stringResource(if (newConversationViewModel.isChannel) R.string.new_channel_title else R.string.new_group_title),
        onNavigateBack = navigator::navigateBack
    ) {
        SearchBar(stringResource(R.string.label_search_people), query)
        Box(modifier = Modifier.weight(1f)) {
            // Picked contacts come first, then the results whose id is not picked: with picks [A]
            // and results [B, A] the list is [A, B], with no second A. A tap on a row toggles it:
            // it is selected when no pick has its id and deselected otherwise.
            SearchAllPeopleScreen(
                searchQuery = state.searchQuery,
                servicesContacts = persistentListOf(),
                contacts = (selected + state.contactsResult.filterNot { found -> selected.any { it.id == found.id } }).toImmutableList(),
                groupsContacts = state.publicResult,
                servicesContactsIsSearching = false,
                isSearchingContacts = state.isLoading,
                itemActionType = ItemActionType.CHECK,
                onSearchQueryChanged = newConversationViewModel::updateSelectedContacts,
                onOpenConversation = { newConversationViewModel.updateSelectedContacts(it, selected.none { picked -> picked.id == it.id }) },
                selectionMode = true,
                selectedContacts = selected.map { it.id }.toSet()
            )
        }
        // The label is followed by the number picked in brackets, for example "(3)"; the button
        // moves on whatever that count is.
        WirePrimaryButton(
            text = "${stringResource(R.string.label_continue)} (${selected.size})",
            onClick = { navigator.navigate(NewGroupNameScreenDestination) }
        )
    }
}
