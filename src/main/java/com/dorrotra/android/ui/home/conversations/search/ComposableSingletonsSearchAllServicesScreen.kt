/*
 * Holds six fixed composable lambdas. The first renders nothing. The other five call
 * SearchAllServicesContent with no-op opening callbacks, covering searching, loaded and empty
 * results for both an empty and a non-empty query. The filled cases convert
 * previewServiceList(howMany = 10) with toPersistentList, while the empty cases pass
 * persistentListOf.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

object `ComposableSingletons$SearchAllServicesScreenKt` {

    /**
     * The body is empty, so invoking it composes no UI.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = {}

    /**
     * Still searching, with no results yet.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_2: @Composable () -> Unit = {
        SearchAllServicesContent(
            searchQuery = "",
            contacts = persistentListOf(),
            isSearching = true,
            onOpenConversation = {}
        )
    }

    /**
     * Ten services are loaded for an empty query.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_3: @Composable () -> Unit = {
        SearchAllServicesContent(
            searchQuery = "",
            contacts = previewServiceList(howMany = 10).toPersistentList(),
            isSearching = false,
            onOpenConversation = {}
        )
    }

    /**
     * The search has finished for an empty query and found no services.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_4: @Composable () -> Unit = {
        SearchAllServicesContent(
            searchQuery = "",
            contacts = persistentListOf(),
            isSearching = false,
            onOpenConversation = {}
        )
    }

    /**
     * A non-empty query shown over ten services.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_5: @Composable () -> Unit = {
        SearchAllServicesContent(
            searchQuery = "Serv",
            contacts = previewServiceList(howMany = 10).toPersistentList(),
            isSearching = false,
            onOpenConversation = {}
        )
    }

    /**
     * A non-empty query with the search finished and no services.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_6: @Composable () -> Unit = {
        SearchAllServicesContent(
            searchQuery = "Serv",
            contacts = persistentListOf(),
            isSearching = false,
            onOpenConversation = {}
        )
    }
}
