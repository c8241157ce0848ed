/*
 * Lists people search results in up to three groups, each with a header, inside one lazy list, or
 * shows a single message when every group is empty. Each group shows at most FOLDED_RESULTS rows
 * until its show-more button is pressed. The unfolded groups are kept by header id through
 * rememberSaveable, so they survive recreation. Each row is an internal item, with a check box in
 * CHECK mode, or, for a user whose connection is not accepted and when not in selection mode, an
 * external item.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.model.Clickable
import com.dorrotra.android.model.ItemActionType
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.progress.WireCircularProgressIndicator
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversationslist.common.FolderHeader
import com.dorrotra.android.ui.home.conversationslist.model.Contact
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState
import kotlinx.collections.immutable.ImmutableList

/** How many results of a group show until "show more". */
private const val FOLDED_RESULTS = 4

/**
 * The users a search found, in groups: the self user's [contacts], users met in the account's
 * conversations to connect with ([groupsContacts]) and [servicesContacts]; each group folds to a
 * few results. In [selectionMode] (with [ItemActionType.CHECK]) a contact is picked or dropped
 * through [onSearchQueryChanged] (the picked ones are [selectedContacts]); else a tap opens it
 * ([onOpenConversation]).
 */
@Composable
fun SearchAllPeopleScreen(
    searchQuery: String,
    servicesContacts: ImmutableList<Contact>,
    contacts: ImmutableList<Contact>,
    groupsContacts: ImmutableList<Contact>,
    servicesContactsIsSearching: Boolean,
    isSearchingContacts: Boolean,
    itemActionType: ItemActionType,
    onSearchQueryChanged: (Contact, Boolean) -> Unit,
    onOpenConversation: (Contact) -> Unit,
    selectionMode: Boolean = false,
    selectedContacts: Set<QualifiedID> = emptySet()
) {
    // With no results in any group, the screen shows one line and returns before any list is
    // built.
    if (contacts.isEmpty() && groupsContacts.isEmpty() && servicesContacts.isEmpty()) {
        // The instruction text shows while either search is running, and the no-results text once
        // both have finished.
        Text(
            text = stringResource(if (isSearchingContacts || servicesContactsIsSearching) R.string.label_search_people_instruction else R.string.label_no_results_found),
            style = typography().body01,
            color = colorsScheme().secondaryText,
            modifier = Modifier.padding(dimensions().spacing16x)
        )
        // The spinner depends only on the contacts search, not on the services search.
        if (isSearchingContacts) WireCircularProgressIndicator(colorsScheme().primary, Modifier.padding(dimensions().spacing16x))
        return
    }
    // Holds the header string ids of the unfolded groups. Pressing a group's button adds or
    // removes its id, for example going from empty to {R.string.label_contacts} and back.
    var expanded by rememberSaveable { mutableStateOf(setOf<Int>()) }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Groups keep this order: contacts, then users to connect with, then services. An empty
        // group is left out together with its header.
        listOf(R.string.label_contacts to contacts, R.string.label_connect_with_new_users to groupsContacts, R.string.label_add_member_services to servicesContacts)
            .filter { it.second.isNotEmpty() }
            .forEach { (header, found) ->
                resultGroup(header, found, header in expanded, { expanded = if (header in expanded) expanded - header else expanded + header }) { contact ->
                    val checked = contact.id in selectedContacts
                    // This action is built for every row, but an internal item in CHECK mode uses
                    // the pick action for its row tap instead.
                    val open = Clickable(onClick = { onOpenConversation(contact) })
                    with(contact) {
                        // Accepted connections always get the internal item, and in selection mode
                        // every user does, so any found user can be picked.
                        if (connectionState == ConnectionState.ACCEPTED || selectionMode) {
                            // The pick action passes the opposite of the current check state; for
                            // an already picked contact it passes false.
                            InternalContactSearchResultItem(
                                avatarData, name, label, membership, "", connectionState, open,
                                trailingIconClickable = Clickable(onClick = { onSearchQueryChanged(contact, !checked) }),
                                addIconType = itemActionType, searchQuery = searchQuery, isChecked = checked
                            )
                        } else {
                            // Users whose connection is not ACCEPTED get the external item outside
                            // selection mode, and a tap on it only opens them.
                            ExternalContactSearchResultItem(avatarData, id, name, label, membership, "", connectionState, open, searchQuery)
                        }
                    }
                }
            }
    }
}

/**
 * Adds one group to the lazy list: a header item, its rows, and a toggle item when the group has
 * more rows than FOLDED_RESULTS.
 */
private fun LazyListScope.resultGroup(
    header: Int,
    found: List<Contact>,
    expanded: Boolean,
    onToggle: () -> Unit,
    row: @Composable (Contact) -> Unit
) {
    // The header key is the Int string id, while row and button keys are strings, so the keys
    // never clash.
    item(key = header) { FolderHeader(stringResource(header), Modifier.fillMaxWidth()) }
    // Row keys are prefixed with the header, so a user found in two groups still gets distinct
    // keys. A folded group of 6 shows its first 4 rows.
    items(if (expanded) found else found.take(FOLDED_RESULTS), key = { "$header/${it.id}" }) { row(it) }
    // The button appears only above FOLDED_RESULTS: 5 results show it and 4 do not. It stays while
    // the group is unfolded so the group can be folded again.
    if (found.size > FOLDED_RESULTS) {
        item(key = "$header/more") { ShowButton(enabled = true, onClick = onToggle, isShowingAll = expanded) }
    }
}

/** Shows all results of a group, or folds them again. */
@Composable
fun ShowButton(enabled: Boolean, onClick: () -> Unit, isShowingAll: Boolean = false) {
    // The label switches between show less and show more following isShowingAll, and the button is
    // disabled when enabled is false.
    WireTertiaryButton(
        onClick = onClick,
        text = stringResource(if (isShowingAll) R.string.label_show_less else R.string.label_show_more),
        state = if (enabled) com.dorrotra.android.ui.common.button.WireButtonState.Default else com.dorrotra.android.ui.common.button.WireButtonState.Disabled,
        modifier = Modifier.padding(horizontal = dimensions().spacing16x)
    )
}
