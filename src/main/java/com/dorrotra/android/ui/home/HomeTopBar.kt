/*
 * Draws home's top app bar from the values and callbacks home passes in; the only state the bar
 * keeps of its own is whether the filter menu is open. The title column derives a subtitle from
 * the offline flag and the current filter, and the actions change with the section shown. The
 * filter menu reports a choice upward without storing it, so the bar shows a new filter only after
 * the caller passes it back in. The label extension turns any filter, a folder filter included,
 * into the text used in both the menu and the subtitle.
 */
package com.dorrotra.android.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dorrotra.android.R
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.ui.common.avatar.UserProfileAvatar
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.divider.WireDivider
import com.dorrotra.android.ui.common.progress.WireCircularProgressIndicator
import com.dorrotra.android.ui.common.typography
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder

/**
 * Home's top bar: the drawer button, the section's [title] (with the conversation filter, when
 * one is set), and the self user's avatar, which opens the self profile. On the conversations it
 * offers the filters (with the self user's [folders]); on settings, their search. A long press on
 * the avatar sets the self user's availability ([onSetWorkingStatusClicked]).
 * [lastSyncedTimeAgo] is the bar's shadow; [isOfflineMode] and [areWeWaitingANewClient] show
 * under the title and beside the avatar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(
    title: String,
    conversationFilter: ConversationFilter,
    currentHomeDestination: HomeDestination,
    userAvatarData: UserAvatarData,
    lastSyncedTimeAgo: Dp,
    isOfflineMode: Boolean,
    areWeWaitingANewClient: Boolean,
    onSearchSettingsClicked: () -> Unit,
    onOpenDrawerClicked: () -> Unit,
    onSetWorkingStatusClicked: () -> Unit,
    onNavigateToSelfUserProfile: () -> Unit = ComposableSingletonsHomeTopBarKt4Lambda1,
    onOpenConversationFilter: () -> Unit = ComposableSingletonsHomeTopBarKt4Lambda2,
    onChangeConversationFilter: (ConversationFilter) -> Unit = ComposableSingletonsHomeTopBarKt4Lambda3,
    folders: List<ConversationFolder> = emptyList()
) {
    // Held with remember, not saved, so the menu starts closed again whenever the bar is composed
    // anew.
    var filterMenuShown by remember { mutableStateOf(false) }
    // The shadow elevation comes straight from lastSyncedTimeAgo, so 0.dp draws no shadow.
    TopAppBar(
        modifier = Modifier.shadow(lastSyncedTimeAgo),
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colorsScheme().background),
        navigationIcon = {
            IconButton(onClick = onOpenDrawerClicked) {
                // The menu icon only reports the click; opening the drawer is left to
                // onOpenDrawerClicked.
                Icon(Icons.Filled.Menu, stringResource(R.string.content_description_menu_button), tint = colorsScheme().onBackground)
            }
        },
        title = {
            Column {
                Text(text = title, style = typography().title01, color = colorsScheme().onBackground)
                // Offline beats the filter. For example, online on conversations with Favorites
                // set gives the Favorites label; the same filter on settings, or All anywhere,
                // gives null and only the title is drawn.
                val subtitle = when {
                    isOfflineMode -> stringResource(R.string.error_no_network_title)
                    currentHomeDestination == HomeDestination.Conversations && conversationFilter != ConversationFilter.All ->
                        conversationFilter.label()
                    else -> null
                }
                subtitle?.let { Text(text = it, style = typography().subline01, color = colorsScheme().secondaryText) }
            }
        },
        actions = {
            when (currentHomeDestination) {
                // The Box anchors the dropdown to the filter button, so the menu opens next to it.
                HomeDestination.Conversations -> Box {
                    // Opens the local menu and also notifies onOpenConversationFilter.
                    IconButton(onClick = { filterMenuShown = true; onOpenConversationFilter() }) {
                        Icon(painterResource(R.drawable.ic_filter), stringResource(R.string.label_filter_conversations), tint = colorsScheme().onBackground)
                    }
                    // A choice closes the menu before passing the filter up; a dismiss request
                    // only closes it.
                    ConversationFilterMenu(filterMenuShown, folders, { filterMenuShown = false }) {
                        filterMenuShown = false
                        onChangeConversationFilter(it)
                    }
                }
                // Settings gets a search button instead; other sections get no section action but
                // still get the progress indicator and avatar.
                HomeDestination.Settings -> IconButton(onClick = onSearchSettingsClicked) {
                    Icon(painterResource(R.drawable.ic_search), stringResource(R.string.label_search_button), tint = colorsScheme().onBackground)
                }
                else -> Unit
            }
            if (areWeWaitingANewClient) WireCircularProgressIndicator(colorsScheme().primary)
            UserProfileAvatar(
                avatarData = userAvatarData,
                contentDescription = stringResource(R.string.content_description_home_profile_btn),
                modifier = Modifier.padding(horizontal = dimensions().spacing8x),
                onClick = onNavigateToSelfUserProfile,
                onLongClick = onSetWorkingStatusClicked
            )
        }
    )
}

/**
 * Dropdown of filters: the five fixed ones always, in a fixed order, then a headed list of folders
 * when there are any. Each item hands its filter to onFilter and leaves closing the menu to the
 * caller.
 */
@Composable
private fun ConversationFilterMenu(
    expanded: Boolean,
    folders: List<ConversationFolder>,
    onDismiss: () -> Unit,
    onFilter: (ConversationFilter) -> Unit
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        listOf(ConversationFilter.All, ConversationFilter.Favorites, ConversationFilter.Groups, ConversationFilter.OneOnOne, ConversationFilter.Channels)
            .forEach { filter -> DropdownMenuItem(text = { Text(filter.label()) }, onClick = { onFilter(filter) }) }
        if (folders.isNotEmpty()) {
            WireDivider()
            Text(
                text = stringResource(R.string.label_filter_folders),
                style = typography().label01,
                color = colorsScheme().secondaryText,
                modifier = Modifier.padding(dimensions().spacing12x)
            )
            // A folder item builds a Folder filter from the folder's id and name, so label() can
            // show the name without a string resource.
            folders.forEach { folder ->
                DropdownMenuItem(text = { Text(folder.name) }, onClick = { onFilter(ConversationFilter.Folder(folder.id, folder.name)) })
            }
        }
    }
}

/** What a filter is called in the menu and under the title. */
@Composable
fun ConversationFilter.label(): String = when (this) {
    // Fixed filters map to string resources, while a folder filter uses the name stored inside it.
    ConversationFilter.All -> stringResource(R.string.label_filter_all)
    ConversationFilter.Favorites -> stringResource(R.string.label_filter_favorites)
    ConversationFilter.Groups -> stringResource(R.string.label_filter_group)
    ConversationFilter.OneOnOne -> stringResource(R.string.label_filter_one_on_one)
    ConversationFilter.Channels -> stringResource(R.string.label_filter_channels)
    is ConversationFilter.Folder -> folderName
}
