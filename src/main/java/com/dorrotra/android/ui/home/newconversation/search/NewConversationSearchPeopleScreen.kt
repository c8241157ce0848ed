/*
 * Entry screen for starting a conversation. It has buttons for a new group, a new channel (only
 * when the permission flow allows it) and browsing channels, then a search bar whose text feeds
 * SearchUserViewModel. A toggle swaps the people results for a service search; a person opens a
 * profile and a service opens its details. Starting a group or channel first resets the shared
 * NewConversationViewModel and then opens the member-picking screen, so each flow begins empty.
 */
package com.dorrotra.android.ui.home.newconversation.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.model.ItemActionType
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.SearchBar
import com.dorrotra.android.ui.common.TextWithLearnMore
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.destinations.BrowseChannelsScreenDestination
import com.dorrotra.android.ui.destinations.NewGroupConversationSearchPeopleScreenDestination
import com.dorrotra.android.ui.destinations.OtherUserProfileScreenDestination
import com.dorrotra.android.ui.destinations.ServiceDetailsScreenDestination
import com.dorrotra.android.ui.home.conversations.search.SearchAllPeopleScreen
import com.dorrotra.android.ui.home.conversations.search.SearchAllServicesScreen
import com.dorrotra.android.ui.home.conversations.search.SearchUserViewModel
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.BotService
import kotlinx.collections.immutable.persistentListOf

/**
 * Starts a new conversation: search the people the account knows and open one's profile (and
 * from there the one-to-one conversation), or the backend's services and open one's details, or start
 * a new group or channel, or browse channels.
 */
@Composable
fun NewConversationSearchPeopleScreen(
    navigator: Navigator,
    newConversationViewModel: NewConversationViewModel,
    searchUserViewModel: SearchUserViewModel = hiltViewModel()
) {
    val query = remember { TextFieldState() }
    // Keyed on the remembered query, so one collector runs for the screen's life and each text
    // change reaches searchQueryChanged.
    LaunchedEffect(query) { snapshotFlow { query.text.toString() }.collect(searchUserViewModel::searchQueryChanged) }
    // Reset happens before navigating, so the member screen reads a fresh state with isChannel
    // already set.
    val startFlow: (Boolean) -> Unit = { channel ->
        newConversationViewModel.startFlow(channel)
        navigator.navigate(NewGroupConversationSearchPeopleScreenDestination)
    }
    WireScreen(title = stringResource(R.string.label_new_conversation), onNavigateBack = navigator::navigateBack) {
        Row {
            WireTertiaryButton(onClick = { startFlow(false) }, text = stringResource(R.string.label_new_group), fillMaxWidth = false)
            // Follows isChannelCreationPossible, which starts false, so this button can appear
            // only after the permission flow first emits.
            if (newConversationViewModel.isChannelCreationPossible) {
                WireTertiaryButton(
                    onClick = { startFlow(true) },
                    text = stringResource(R.string.label_new_channel),
                    fillMaxWidth = false,
                    modifier = Modifier.padding(start = dimensions().spacing8x)
                )
            }
            WireTertiaryButton(
                onClick = { navigator.navigate(BrowseChannelsScreenDestination) },
                text = stringResource(R.string.label_browse_public_channels),
                fillMaxWidth = false,
                modifier = Modifier.padding(start = dimensions().spacing8x)
            )
        }
        SearchBar(stringResource(R.string.label_search_people), query)
        // rememberSaveable keeps the mode across configuration changes; the toggle button names
        // the mode a tap switches to.
        var showServices by rememberSaveable { mutableStateOf(false) }
        WireTertiaryButton(
            onClick = { showServices = !showServices },
            text = stringResource(if (showServices) R.string.label_search_people else R.string.label_add_member_services),
            fillMaxWidth = false
        )
        // In service mode the service list gets the raw field text, and return@WireScreen skips
        // the hint and the people list below. A tapped service's id value and domain become the
        // BotService passed to the details screen.
        if (showServices) {
            // Opened from no conversation yet: the details get an empty conversation id.
            SearchAllServicesScreen(query.text.toString(), onServiceClicked = {
                navigator.navigate(ServiceDetailsScreenDestination(BotService(it.id.value, it.id.domain), QualifiedID("", "")))
            })
            return@WireScreen
        }
        val state = searchUserViewModel.state
        // Tested on the search view model's query, not the field, so the hint follows what was
        // last forwarded.
        if (state.searchQuery.isBlank()) {
            TextWithLearnMore(AnnotatedString(stringResource(R.string.label_learn_more_searching_user)), stringResource(R.string.url_learn_about_search))
        }
        // Only people are listed here: the services list is empty, the selection callback does
        // nothing, and with ItemActionType.CLICK a tap opens the person's profile.
        SearchAllPeopleScreen(
            searchQuery = state.searchQuery,
            servicesContacts = persistentListOf(),
            contacts = state.contactsResult,
            groupsContacts = state.publicResult,
            servicesContactsIsSearching = false,
            isSearchingContacts = state.isLoading,
            itemActionType = ItemActionType.CLICK,
            onSearchQueryChanged = { _, _ -> },
            onOpenConversation = { navigator.navigate(OtherUserProfileScreenDestination(it.id)) }
        )
    }
}
