/*
 * Holds seven fixed composable lambdas that each call a people-search composable once with sample
 * arguments, so each combination of inputs can be rendered on its own. One renders ShowButton
 * disabled. The other six call SearchAllPeopleScreen and vary the query, the three contact lists,
 * the two searching flags, the item action type and selectionMode. Each list is either empty from
 * persistentListOf or filled by previewContactsList, and each startIndex equals the sum of the
 * earlier lists' howMany values. All callbacks are no-ops.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.runtime.Composable
import com.dorrotra.android.model.ItemActionType
import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$SearchAllPeopleScreenKt` {

    /**
     * The button in its disabled state, with an empty click handler.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = {
        ShowButton(
            enabled = false,
            onClick = {}
        )
    }

    /**
     * A non-empty query with every list empty while both searching flags are true.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_2: @Composable () -> Unit = {
        SearchAllPeopleScreen(
            searchQuery = "Search query",
            servicesContacts = persistentListOf(),
            contacts = persistentListOf(),
            groupsContacts = persistentListOf(),
            servicesContactsIsSearching = true,
            isSearchingContacts = true,
            itemActionType = ItemActionType.CHECK,
            onSearchQueryChanged = { _, _ -> },
            onOpenConversation = { }
        )
    }

    /**
     * An empty query with ten tagged service entries loaded while only the contacts search is
     * still running.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_3: @Composable () -> Unit = {
        SearchAllPeopleScreen(
            searchQuery = "",
            servicesContacts = previewContactsList(howMany = 10, startIndex = 0, withTag = true),
            contacts = persistentListOf(),
            groupsContacts = persistentListOf(),
            servicesContactsIsSearching = false,
            isSearchingContacts = true,
            itemActionType = ItemActionType.CHECK,
            onSearchQueryChanged = { _, _ -> },
            onOpenConversation = { }
        )
    }

    /**
     * Nothing is searching and nothing is found for an empty query, and this case uses CLICK
     * instead of CHECK as the item action.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_4: @Composable () -> Unit = {
        SearchAllPeopleScreen(
            searchQuery = "",
            servicesContacts = persistentListOf(),
            contacts = persistentListOf(),
            groupsContacts = persistentListOf(),
            servicesContactsIsSearching = false,
            isSearchingContacts = false,
            itemActionType = ItemActionType.CLICK,
            onSearchQueryChanged = { _, _ -> },
            onOpenConversation = { }
        )
    }

    /**
     * A query with two filled lists: ten tagged services at startIndex 0 and ten untagged contacts
     * at startIndex 10, which equals the first list's howMany.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_5: @Composable () -> Unit = {
        SearchAllPeopleScreen(
            searchQuery = "Con",
            servicesContacts = previewContactsList(howMany = 10, startIndex = 0, withTag = true),
            contacts = previewContactsList(howMany = 10, startIndex = 10, withTag = false),
            groupsContacts = persistentListOf(),
            servicesContactsIsSearching = false,
            isSearchingContacts = true,
            itemActionType = ItemActionType.CLICK,
            onSearchQueryChanged = { _, _ -> },
            onOpenConversation = { }
        )
    }

    /**
     * The fullest case adds five tagged groups at startIndex 20, which is 10 plus the contacts
     * list's howMany of 10. It also turns selectionMode on with CHECK actions.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_6: @Composable () -> Unit = {
        SearchAllPeopleScreen(
            searchQuery = "Con",
            servicesContacts = previewContactsList(howMany = 10, startIndex = 0, withTag = true),
            contacts = previewContactsList(howMany = 10, startIndex = 10, withTag = false),
            groupsContacts = previewContactsList(howMany = 5, startIndex = 20, withTag = true),
            servicesContactsIsSearching = false,
            isSearchingContacts = true,
            itemActionType = ItemActionType.CHECK,
            onSearchQueryChanged = { _, _ -> },
            onOpenConversation = { },
            selectionMode = true
        )
    }

    /**
     * selectionMode is on with a query but all lists are empty, and it is paired with CLICK rather
     * than the CHECK used in the previous lambda.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_7: @Composable () -> Unit = {
        SearchAllPeopleScreen(
            searchQuery = "Con",
            servicesContacts = persistentListOf(),
            contacts = persistentListOf(),
            groupsContacts = persistentListOf(),
            servicesContactsIsSearching = false,
            isSearchingContacts = true,
            itemActionType = ItemActionType.CLICK,
            onSearchQueryChanged = { _, _ -> },
            onOpenConversation = { },
            selectionMode = true
        )
    }
}
