/*
 * Connects the user search to a member picker. The query field feeds SearchUserViewModel, and its
 * results go to SearchAllPeopleScreen in selection mode. Each pick toggles a user id in
 * AddMembersToConversationViewModel, and the continue button asks that view model to add the
 * picked users. When the view model reports them added the screen goes back; when it reports a
 * failure an error line appears above the button.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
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
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.home.conversations.search.adddembertoconversation.AddMembersToConversationViewModel
import kotlinx.collections.immutable.persistentListOf

/** Picks people the search finds and adds them to the group, on the backend and here. */
@Composable
fun AddMembersSearchScreen(
    navigator: Navigator,
    searchUserViewModel: SearchUserViewModel = hiltViewModel(),
    addMembersViewModel: AddMembersToConversationViewModel = hiltViewModel()
) {
    // The field state is remembered so the typed text survives recomposition.
    val query = remember { TextFieldState() }
    // snapshotFlow emits the current text at once and then each changed value, so the view model
    // gets the starting empty query and every edit. The key is the remembered field state, which
    // stays the same, so this collection runs for as long as the screen is shown.
    LaunchedEffect(query) { snapshotFlow { query.text.toString() }.collect(searchUserViewModel::searchQueryChanged) }
    // Keyed on added, the effect runs again each time the flag changes, and it navigates back only
    // once the flag is true.
    LaunchedEffect(addMembersViewModel.added) { if (addMembersViewModel.added) navigator.navigateBack() }
    val state = searchUserViewModel.state
    WireScreen(title = stringResource(R.string.label_add_participants), onNavigateBack = navigator::navigateBack) {
        SearchBar(stringResource(R.string.label_search_people), query)
        Box(modifier = Modifier.weight(1f)) {
            // No services are passed and their search is reported idle, so only the contact and
            // other-user groups can appear here. The pick callback ignores its Boolean, and both
            // the pick and the open callbacks toggle the contact's id, so a row toggles the user
            // whichever callback it fires.
            SearchAllPeopleScreen(
                searchQuery = state.searchQuery,
                servicesContacts = persistentListOf(),
                contacts = state.contactsResult,
                groupsContacts = state.publicResult,
                servicesContactsIsSearching = false,
                isSearchingContacts = state.isLoading,
                itemActionType = ItemActionType.CHECK,
                onSearchQueryChanged = { contact, _ -> addMembersViewModel.toggle(contact.id) },
                onOpenConversation = { addMembersViewModel.toggle(it.id) },
                selectionMode = true,
                selectedContacts = addMembersViewModel.selected
            )
        }
        // The error line stays while failed holds and does not disable the button, so another try
        // is possible.
        if (addMembersViewModel.failed) Text(stringResource(R.string.error_unknown_message), color = colorsScheme().error)
        // The button is disabled while nobody is picked, so adding never starts with an empty
        // selection.
        WirePrimaryButton(
            text = stringResource(R.string.label_continue),
            onClick = addMembersViewModel::addMembersToConversation,
            modifier = Modifier.fillMaxWidth(),
            state = if (addMembersViewModel.selected.isEmpty()) WireButtonState.Disabled else WireButtonState.Default
        )
    }
}
