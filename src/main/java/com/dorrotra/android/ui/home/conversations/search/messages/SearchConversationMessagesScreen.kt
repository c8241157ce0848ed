/*
 * Draws the message search: a text field bound to the view model's query state, a line shown when
 * nothing matches, and a lazy list of the messages found. Tapping a message opens the conversation
 * anew at that message, replacing the existing conversation screen on the back stack.
 */
package com.dorrotra.android.ui.home.conversations.search.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.dorrotra.android.ui.common.WireTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.conversations.messages.MessageItem
import com.ramcosta.composedestinations.navigation.navigate

/** Finds the conversation's messages by text; a tap goes back to the conversation at that message. */
@Composable
fun SearchConversationMessagesScreen(navigator: Navigator, viewModel: SearchConversationMessagesViewModel = hiltViewModel()) {
    // The back arrow only pops this screen, leaving the conversation as it was.
    WireScreen(title = stringResource(R.string.label_search_messages), onNavigateBack = navigator::navigateBack) {
        WireTextField(viewModel.searchQuery, placeholder = stringResource(R.string.label_search_messages), testTag = "searchMessagesInput")
        // The no-results line needs a non-blank query. An empty field shows neither the line nor
        // any results.
        if (viewModel.searchQuery.text.isNotBlank() && viewModel.foundMessages.isEmpty()) {
            Text(stringResource(R.string.label_search_messages_no_results), color = colorsScheme().secondaryText)
        }
        LazyColumn {
            // Keying rows by message id lets them keep their state when the list is replaced.
            items(viewModel.foundMessages, key = { it.header.messageId }) { message ->
                MessageItem(
                    message = message, isHighlighted = false, translationVersion = null,
                    onLongClick = {}, onReactionClick = {}, onImageClick = {}, onAudioClick = {},
                    modifier = Modifier.clickable {
                        // the conversation opens anew at the message, in the place of the one the search came from
                        navigator.navController.navigate(ConversationScreenDestination(viewModel.conversationId, message.header.messageId)) {
                            // Pops up to and including the existing conversation destination, and
                            // with it everything above it. Back from the new conversation then
                            // skips the old one.
                            popUpTo(ConversationScreenDestination.route) { inclusive = true }
                        }
                    }
                )
            }
        }
    }
}
