/*
 * Renders the saved-messages list for one conversation with Jetpack Compose. SavedMessagesScreen
 * chooses between a loading view, an empty notice and a lazy list, based only on the values the
 * caller passes in. Each list row builds a short preview from getMessagePreview, followed by the
 * sender name, a bullet and a timestamp from formatSavedMessageDate. Tapping a row reports the
 * screen's conversationId together with that row's message id through onMessageClick.
 */
package com.dorrotra.android.ui.home.conversations.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.divider.WireDivider
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.model.UIMessageContent
import com.dorrotra.android.ui.theme.wireColorScheme
import com.dorrotra.android.ui.theme.wireTypography
import com.dorrotra.kalium.logic.data.id.QualifiedID
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/**
 * Entry composable. The caller owns the loading flag, the message list and the scroll state, so
 * the state shown here changes only when those arguments change.
 */
@Suppress("TOO_MANY_PARAMETERS")
@Composable
fun SavedMessagesScreen(
    conversationId: QualifiedID,
    savedMessages: List<UIMessage>,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    onLoadSavedMessages: () -> Unit = {},
    onMessageClick: (QualifiedID, String) -> Unit = { _, _ -> },
) {
    // isLoading is checked first, so a non-empty list is still hidden behind the spinner while
    // loading is true.
    when {
        isLoading -> {
            LoadingState(modifier)
        }
        // Reached only when not loading, which makes an empty list read as "no saved messages"
        // rather than "not fetched yet".
        savedMessages.isEmpty() -> {
            EmptyState(modifier)
        }
        else -> {
            SavedMessagesContent(
                savedMessages = savedMessages,
                lazyListState = lazyListState,
                onMessageClick = onMessageClick,
                conversationId = conversationId,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun LoadingState(modifier: Modifier = Modifier) {
    // The top padding moves the centred spinner and label down from the top of the screen.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = dimensions().spacing56x),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator()
            Text(
                text = stringResource(R.string.saved_messages_loading),
                modifier = Modifier.padding(top = dimensions().spacing16x),
                color = MaterialTheme.wireColorScheme.secondaryText,
                style = MaterialTheme.wireTypography.body01
            )
        }
    }
}

@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    // TopCenter alignment plus the 56x top padding places the empty notice near the top of the
    // screen rather than in the vertical middle.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Text(
            text = stringResource(R.string.saved_messages_empty),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                start = dimensions().spacing16x,
                top = dimensions().spacing56x,
                end = dimensions().spacing16x
            ),
            style = MaterialTheme.wireTypography.body01.copy(
                color = MaterialTheme.wireColorScheme.secondaryText
            )
        )
    }
}

/**
 * conversationId is passed in separately, so every row reports the same conversation id, paired
 * with its own message id.
 */
@Suppress("TOO_MANY_PARAMETERS")
@Composable
private fun SavedMessagesContent(
    savedMessages: List<UIMessage>,
    lazyListState: LazyListState,
    onMessageClick: (QualifiedID, String) -> Unit,
    conversationId: QualifiedID,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.wireColorScheme.surface),
        state = lazyListState
    ) {
        // itemsIndexed supplies the position so the divider step below can tell which item is
        // last.
        itemsIndexed(savedMessages) { index, message ->
            SavedMessageItem(
                message = message, onClick = {
                    onMessageClick(
                        conversationId, message.header.messageId
                    )
                })
            // Dividers go only between items. With three messages, lastIndex is 2, so dividers
            // follow indices 0 and 1 and none follows the last row.
            if (index < savedMessages.lastIndex) {
                WireDivider()
            }
        }
    }
}

/**
 * Draws one tappable row: a preview of the message on top and a metadata line under it.
 */
@Suppress("LongMethod")
@Composable
private fun SavedMessageItem(
    message: UIMessage,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    
    // clickable comes before padding in the modifier chain, so the touch area and ripple cover the
    // padded region as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.wireColorScheme.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = dimensions().spacing16x, vertical = dimensions().spacing12x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensions().spacing8x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Resolves the preview text on every recomposition of the row.
            val messagePreview = getMessagePreview(message)
            
            // Long previews are cut to two lines and end with an ellipsis.
            Text(
                text = messagePreview,
                color = MaterialTheme.wireColorScheme.onBackground,
                style = MaterialTheme.wireTypography.body01,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = dimensions().spacing4x)
            )
            
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensions().spacing8x),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Text(
                    text = message.header.username.asString(context.resources),
                    color = MaterialTheme.wireColorScheme.secondaryText,
                    style = MaterialTheme.wireTypography.subline01
                )
                
                // A bullet character separates the sender name from the timestamp.
                Text(
                    text = "\u2022",
                    color = MaterialTheme.wireColorScheme.secondaryText,
                    style = MaterialTheme.wireTypography.subline01
                )
                
                Text(
                    text = formatSavedMessageDate(message.header.messageTime.instant),
                    color = MaterialTheme.wireColorScheme.secondaryText,
                    style = MaterialTheme.wireTypography.subline01
                )
            }
        }
    }
}

/**
 * Formats the instant in the device's default time zone as year-month-day and 24-hour time. For
 * example, the epoch instant in a UTC zone gives "1970-01-01 00:00:00". A new formatter is built
 * on each call.
 */
private fun formatSavedMessageDate(instant: Instant): String {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .withZone(ZoneId.systemDefault())
    return formatter.format(instant.toJavaInstant())
}

/**
 * Marked composable only because it reads LocalContext. It maps each content type to one line of
 * text.
 */
@Composable
@Suppress("LongMethod")
private fun getMessagePreview(message: UIMessage): String {
    val context = LocalContext.current
    
    // A Multipart message with a null body yields an empty string. Any content type not listed
    // falls to the generic "other" label.
    return when (val content = message.messageContent) {
        is UIMessageContent.TextMessage -> content.messageBody.message.asString(context.resources)
        is UIMessageContent.AssetMessage -> {
            // An empty asset name falls back to the generic file label, and the chosen name is
            // then inserted into the file prefix format string.
            val fileName = content.assetName.ifEmpty { context.getString(R.string.message_type_file) }
            context.getString(R.string.message_type_file_prefix, fileName)
        }
        is UIMessageContent.Multipart -> content.messageBody?.message?.asString(context.resources) ?: ""
        is UIMessageContent.ImageMessage -> context.getString(R.string.message_type_image)
        is UIMessageContent.VideoMessage -> {
            // Uses the same fallback as assets, but with the video label and the video prefix
            // string.
            val fileName = content.assetName.ifEmpty { context.getString(R.string.message_type_video) }
            context.getString(R.string.message_type_video_prefix, fileName)
        }

        else -> context.getString(R.string.message_type_other)
    }
}
