/*
 * Renders one conversation list from a view model and feeds the screen's search query and filter
 * back into it. The query flows from the search bar through snapshotFlow into searchQueryChanged,
 * and the filter goes into filterChanged. The grouped result returns as folders, and nothing is
 * drawn until the first grouping arrives. Folded groups and the item whose menu is open are held
 * in remembered state. A header tap flips a group's fold, a long press sets menuFor and shows the
 * options sheet, and dismissing the sheet clears menuFor.
 */
package com.dorrotra.android.ui.home.conversationslist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.SearchBar
import com.dorrotra.android.ui.common.avatar.UserProfileAvatar
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.search.SearchBarState
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.destinations.OtherUserProfileScreenDestination
import com.dorrotra.android.ui.home.conversationslist.common.CollapsingFolderHeader
import com.dorrotra.android.ui.home.conversationslist.common.EventBadge
import com.dorrotra.android.ui.home.conversationslist.model.ConversationFolderItem
import com.dorrotra.android.ui.home.conversationslist.model.ConversationItem
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus

/**
 * A conversation list: the search bar, then the conversations of [conversationListViewModel]
 * under their group headers (a group folds away on a tap of its header), or [emptyListContent]
 * for the query when there are none. A tap opens a conversation, a long press its menu.
 */
@Composable
fun ConversationsScreenContent(
    navigator: Navigator,
    searchBarState: SearchBarState,
    emptyListContent: @Composable (String) -> Unit,
    conversationsSource: ConversationsSource,
    conversationListViewModel: ConversationListViewModel,
    conversationFilter: ConversationFilter = ConversationFilter.All
) {
    // Null means no grouping has arrived yet, which is different from an empty grouping; the list
    // below shows nothing at all while it is null.
    val folders by conversationListViewModel.conversationFolders.collectAsState(null)
    // Keyed by the group value itself, with true meaning folded and a missing entry meaning open,
    // so every group starts expanded. The map is remembered but not saved, so folds last only
    // while this composable stays in composition.
    val collapsed = remember { mutableStateMapOf<ConversationFolderItem, Boolean>() }
    // The item whose options sheet is open, or null for none; at most one sheet shows at a time.
    var menuFor by remember { mutableStateOf<ConversationItem?>(null) }
    // Keyed on the state holder, so collection restarts only when a different SearchBarState is
    // passed. snapshotFlow emits each time searchQuery changes, and the view model's state flow
    // drops repeats.
    LaunchedEffect(searchBarState) {
        snapshotFlow { searchBarState.searchQuery }.collect(conversationListViewModel::searchQueryChanged)
    }
    // Runs again whenever conversationFilter changes. The first run also replaces the view model's
    // starting filter, All, when a different one is passed.
    LaunchedEffect(conversationFilter) { conversationListViewModel.filterChanged(conversationFilter) }

    Column(modifier = Modifier.fillMaxSize()) {
        SearchBar(stringResource(R.string.search_bar_conversations_hint), searchBarState.searchQueryTextState)
        // Copied to a local val because a delegated property cannot be smart cast; the null check
        // then lets the branches below treat it as non-null.
        val groups = folders
        when {
            groups == null -> Unit
            // An empty grouping shows emptyListContent instead of a list, given the query
            // currently in the search bar.
            groups.isEmpty() -> emptyListContent(searchBarState.searchQuery)
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each group adds one header item, followed by its conversations only while it is
                // expanded.
                groups.forEach { (folder, conversations) ->
                    val expanded = collapsed[folder] != true
                    // Keyed by the group's string form, so a header keeps its identity when groups
                    // are added or reordered.
                    item(key = folder.toString()) {
                        // A predefined group is titled by its string resource and a user folder by
                        // its own name. The toggle stores the current expanded value as the folded
                        // flag, so an open group (expanded true) becomes folded and a folded one
                        // opens.
                        CollapsingFolderHeader(
                            folderName = when (folder) {
                                is ConversationFolderItem.Predefined -> stringResource(folder.title)
                                is ConversationFolderItem.UserFolder -> folder.name
                            },
                            isExpanded = expanded,
                            onToggleExpansion = { collapsed[folder] = expanded },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // A folded group adds only its header and no rows.
                    if (expanded) {
                        // The key joins the group and the conversation id, so it stays unique as
                        // long as a conversation appears at most once within one group. A tap
                        // opens the other user's profile when the item has a connectionUserId;
                        // otherwise it opens the conversation.
                        items(conversations, key = { "$folder/${it.conversationId}" }) { conversation ->
                            ConversationItemRow(
                                conversation = conversation,
                                onClick = {
                                    navigator.navigate(
                                        conversation.connectionUserId?.let { OtherUserProfileScreenDestination(it) }
                                            ?: ConversationScreenDestination(conversation.conversationId)
                                    )
                                },
                                onLongClick = { menuFor = conversation }
                            )
                        }
                    }
                }
            }
        }
    }
    // The sheet is composed outside the Column while an item is set. Archive sends the opposite of
    // isArchived as it was captured at the long press, and dismissing sets menuFor back to null.
    menuFor?.let { conversation ->
        ConversationOptionsSheet(
            conversation = conversation,
            navigator = navigator,
            onArchive = { conversationListViewModel.moveConversationToArchive(conversation.conversationId, !conversation.isArchived) },
            onMute = { conversationListViewModel.muteConversation(conversation.conversationId, it) },
            onDismiss = { menuFor = null }
        )
    }
}

/**
 * One row, in order from left to right: a group or channel icon for groups, otherwise the avatar;
 * then the name and last message; then a mute icon and the badge.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ConversationItemRow(conversation: ConversationItem, onClick: () -> Unit, onLongClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = dimensions().spacing16x, vertical = dimensions().spacing8x)
    ) {
        // isChannel chooses the icon only for groups; a conversation that is not a group shows the
        // avatar whatever isChannel holds.
        if (conversation.isGroup) {
            Icon(
                painterResource(if (conversation.isChannel) R.drawable.ic_channel else R.drawable.ic_group),
                contentDescription = null,
                tint = colorsScheme().primary,
                modifier = Modifier.padding(end = dimensions().spacing12x)
            )
        } else {
            UserProfileAvatar(conversation.avatarData, modifier = Modifier.padding(end = dimensions().spacing12x))
        }
        // weight(1f) gives the text column the width left over by the icon, the mute icon and the
        // badge, so a long name is ellipsized instead of pushing them off the row.
        Column(modifier = Modifier.weight(1f)) {
            // A conversation without a name shows the label for an unavailable user.
            Text(
                text = conversation.name ?: stringResource(R.string.username_unavailable_label),
                style = typography().title02,
                color = colorsScheme().onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // When there is no last message text, no second line is drawn.
            conversation.lastMessageLine()?.let {
                Text(it, style = typography().subline01, color = colorsScheme().secondaryText, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // Any status other than AllAllowed shows this icon, so mentions-only and all-muted look
        // the same here.
        if (conversation.mutedStatus != MutedConversationStatus.AllAllowed) {
            Icon(
                painterResource(R.drawable.ic_mute),
                contentDescription = stringResource(R.string.content_description_muted_conversation),
                tint = colorsScheme().secondaryText,
                modifier = Modifier.padding(horizontal = dimensions().spacing4x)
            )
        }
        // Drawn for every row, since EventBadge itself draws nothing for None.
        EventBadge(conversation.badgeEventType)
    }
}

/** The last message as its line under the name: "You: …" for the self user's, the sender's name in groups. */
@Composable
private fun ConversationItem.lastMessageLine(): String? {
    // Returns null when there is no last message text, so the row then has only its name.
    val text = lastMessageText ?: return null
    // The self user's messages get the localized "you" label even in groups, for example "You:
    // hi". Other senders in groups get their name, for example "Ann: hi". One-to-one messages, and
    // group messages with no sender name, are shown bare.
    return when {
        lastMessageIsSelf -> "${stringResource(R.string.member_name_you_label_titlecase)}: $text"
        isGroup && lastMessageSender != null -> "$lastMessageSender: $text"
        else -> text
    }
}
