/*
 * Chooses a title and description for the current filter and shows them with one button. The
 * button leads to browsing public channels for the channels filter, and to starting a conversation
 * for every other filter.
 */
package com.dorrotra.android.ui.home.conversationslist.all

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.EmptyStateContent
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.destinations.BrowseChannelsScreenDestination
import com.dorrotra.android.ui.destinations.NewConversationSearchPeopleScreenDestination
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter

/**
 * What the list shows while [filter] lets no conversation through: what the filter is for (for
 * one-to-one conversations, with the account's [domain]), and where to start one.
 */
@Composable
fun ConversationsEmptyContent(navigator: Navigator, filter: ConversationFilter = ConversationFilter.All, domain: String = "") {
    // The when covers every filter. Folder is matched by type because it carries a value, and
    // every folder shares the same title and description.
    val (title, description) = when (filter) {
        ConversationFilter.All -> R.string.conversation_empty_list_title to R.string.conversation_empty_list_description
        ConversationFilter.Favorites -> R.string.label_filter_favorites to R.string.favorites_empty_list_description
        ConversationFilter.Groups -> R.string.label_filter_group to R.string.group_empty_list_description
        ConversationFilter.OneOnOne -> R.string.label_filter_one_on_one to R.string.one_on_one_empty_list_description
        ConversationFilter.Channels -> R.string.label_filter_channels to R.string.channels_empty_list_description
        is ConversationFilter.Folder -> R.string.label_filter_folders to R.string.folders_empty_list_description
    }
    EmptyStateContent(
        title = stringResource(title),
        description = if (filter == ConversationFilter.OneOnOne && domain.isNotEmpty()) "${stringResource(description)} ($domain)" else stringResource(description)
    ) {
        // Channels is the only filter whose button leads to browsing channels instead of starting
        // a conversation.
        if (filter == ConversationFilter.Channels) {
            WireTertiaryButton(onClick = { navigator.navigate(BrowseChannelsScreenDestination) }, text = stringResource(R.string.label_browse_public_channels))
        } else {
            WireTertiaryButton(onClick = { navigator.navigate(NewConversationSearchPeopleScreenDestination) }, text = stringResource(R.string.label_start_conversation))
        }
    }
}
