/*
 * Shows a conversation's media in two tabs, both read from ConversationAssetMessagesViewModel:
 * index 0 lists the pictures and index 1 lists the files. Each picture shows its sender's name
 * above the image, and a tap navigates to the gallery destination for that picture's conversation
 * and message. Files are drawn with MessageItem and given no actions.
 */
package com.dorrotra.android.ui.home.conversations.media

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.destinations.MediaGalleryScreenDestination
import com.dorrotra.android.ui.home.conversations.messages.MessageImage
import com.dorrotra.android.ui.home.conversations.messages.MessageItem

/** The conversation's pictures (a tap shows one full size) and its files, a tab each. */
@Composable
fun ConversationMediaScreen(navigator: Navigator, viewModel: ConversationAssetMessagesViewModel = hiltViewModel()) {
    // The selected tab is held with remember, not rememberSaveable, so it survives recomposition
    // but starts again on pictures whenever the screen re-enters composition.
    var tab by remember { mutableIntStateOf(0) }
    WireScreen(title = stringResource(R.string.label_conversation_media), onNavigateBack = navigator::navigateBack) {
        TabRow(selectedTabIndex = tab) {
            Tab(tab == 0, { tab = 0 }, text = { Text(stringResource(R.string.label_conversation_pictures)) })
            Tab(tab == 1, { tab = 1 }, text = { Text(stringResource(R.string.label_conversation_files)) })
        }
        if (tab == 0) {
            // The empty text is drawn above the LazyColumn, which is still composed, just with no
            // items.
            if (viewModel.images.isEmpty()) Text(stringResource(R.string.label_conversation_pictures_empty), color = colorsScheme().secondaryText)
            LazyColumn {
                // Rows are keyed by message id, so Compose keeps each row's state, such as the
                // remembered bitmap, when the list changes; LazyColumn throws on duplicate keys.
                items(viewModel.images, key = { it.messageId }) { image ->
                    Column {
                        Text(image.username, color = colorsScheme().secondaryText)
                        MessageImage(image.localPath, { navigator.navigate(MediaGalleryScreenDestination(image.conversationId, image.messageId)) })
                    }
                }
            }
        } else {
            if (viewModel.files.isEmpty()) Text(stringResource(R.string.label_conversation_files_empty), color = colorsScheme().secondaryText)
            LazyColumn {
                // Each file is passed as not highlighted, with a null translation version and
                // empty handlers, so no menu, reaction, image or audio action happens on this
                // screen.
                items(viewModel.files, key = { it.header.messageId }) { file ->
                    MessageItem(file, false, null, {}, {}, {}, {})
                }
            }
        }
    }
}
