/*
 * Renders one message row, and the image helper it shares with other screens, in Compose.
 * MessageItem picks the body from the content type (deleted, text with an optional quote, image,
 * audio, file, or a generic label), then adds an edited mark, a translation line looked up in
 * LanguageTranslator by message id, and a wrapping row of reaction pills. Translations are read
 * only when the caller passes a version, and images are decoded from a file path once per path.
 */
package com.dorrotra.android.ui.home.conversations.messages

import android.graphics.BitmapFactory
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import com.dorrotra.android.R
import com.dorrotra.android.datastore.LanguageTranslator
import com.dorrotra.android.datastore.TranslateStatus
import com.dorrotra.android.ui.common.StatusBox
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.model.UIMessageContent

/**
 * One message of the list: its sender and what it holds, whether it was edited, its translation
 * and its reactions. A long press opens the message menu; a tap on an image shows it full size, on
 * an audio message plays it (or pauses it while [isAudioPlaying]).
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun MessageItem(
    message: UIMessage.Regular,
    isHighlighted: Boolean,
    translationVersion: Long?,
    onLongClick: () -> Unit,
    onReactionClick: (String) -> Unit,
    onImageClick: () -> Unit,
    onAudioClick: () -> Unit,
    modifier: Modifier = Modifier,
    isAudioPlaying: Boolean = false
) {
    // The row's own tap handler is empty, so taps on the row background do nothing, while the
    // image and audio parts handle their own taps.
    Column(
        modifier
            .fillMaxWidth()
            .background(if (isHighlighted) colorsScheme().inverseOnSurface else colorsScheme().background)
            .combinedClickable(onLongClick = onLongClick, onClick = {})
            .padding(horizontal = dimensions().spacing16x, vertical = dimensions().spacing8x)
    ) {
        Text(message.header.username.asString(), style = typography().label01, color = colorsScheme().secondaryText)
        when (val content = message.messageContent) {
            // Null content is drawn as the deleted-message box.
            null -> StatusBox(stringResource(R.string.deleted_message_text))
            is UIMessageContent.TextMessage -> {
                // A quote, when there is one, is drawn above the body text.
                content.messageBody.quotedMessage?.let { QuotedMessage(it, Modifier.padding(vertical = dimensions().spacing4x)) }
                Text(content.messageBody.message.asString(), style = typography().body01, color = colorsScheme().onBackground)
            }

            is UIMessageContent.ImageMessage -> MessageImage(content.localPath, onImageClick)
            is UIMessageContent.AudioAssetMessage -> Row(verticalAlignment = Alignment.CenterVertically) {
                // Audio is matched before the general asset branch, since when takes the first
                // branch that matches; the icon and its content description switch together on
                // isAudioPlaying, which defaults to false, so callers that don't pass it always
                // show play.
                IconButton(onClick = onAudioClick) {
                    Icon(
                        painterResource(if (isAudioPlaying) R.drawable.ic_pause else R.drawable.ic_play),
                        stringResource(if (isAudioPlaying) R.string.content_description_pause_audio else R.string.content_description_play_audio),
                        tint = colorsScheme().primary
                    )
                }
                Text(stringResource(R.string.attachment_voice_message), style = typography().body01, color = colorsScheme().onBackground)
            }

            is UIMessageContent.AssetMessage -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.ic_file), null, tint = colorsScheme().secondaryText)
                Text(content.assetName, style = typography().body01, color = colorsScheme().onBackground)
            }

            else -> Text(stringResource(R.string.message_type_other), color = colorsScheme().secondaryText)
        }
        // Any edit time marks the message as edited; the time itself is not shown.
        if (message.header.messageStatus.editTime != null) {
            Text(stringResource(R.string.label_message_status_edited), style = typography().label01, color = colorsScheme().secondaryText)
        }
        // A null version skips the lookup entirely, as on the media screen; any non-null value
        // reads the translator state, and a changed value makes Compose run the item again so that
        // newer state is shown.
        if (translationVersion != null) LanguageTranslator.getTranslatorByMsgId(message.header.messageId)?.second?.let { Translation(it.status, it.translatedText) }
        if (message.messageFooter.reactions.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(dimensions().spacing4x), modifier = Modifier.padding(top = dimensions().spacing4x)) {
                // Pills follow the footer map's iteration order, and a pill is marked when its
                // emoji is in ownReactions.
                message.messageFooter.reactions.forEach { (emoji, count) ->
                    ReactionPill(emoji, count, emoji in message.messageFooter.ownReactions, { onReactionClick(emoji) })
                }
            }
        }
    }
}

/** The translation of the message as far as the service has answered. */
@Composable
private fun Translation(status: TranslateStatus, translatedText: String) {
    // Any status other than Done or Error shows the translating text, and translatedText is used
    // only for Done.
    val text = when (status) {
        TranslateStatus.Done -> translatedText
        TranslateStatus.Error -> stringResource(R.string.text_translate_failure)
        else -> stringResource(R.string.text_translating)
    }
    Text(text, style = typography().body01, fontStyle = FontStyle.Italic, color = colorsScheme().secondaryText)
}

/** An image message's picture from the account's files. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageImage(localPath: String?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Decoding happens during composition on the calling thread, once per path because of
    // remember; a null path, or a file BitmapFactory cannot decode, gives null.
    val bitmap = remember(localPath) { localPath?.let { BitmapFactory.decodeFile(it) } }
    val description = stringResource(R.string.content_description_image_message)
    if (bitmap != null) {
        // Height is capped at four times spacing56x, and no width is set.
        Image(
            bitmap.asImageBitmap(), description,
            modifier.heightIn(max = dimensions().spacing56x * 4).combinedClickable(onClick = onClick)
        )
    } else {
        // Without a bitmap, a gallery icon one spacing56x square is shown instead, clickable with
        // the same handler.
        Icon(painterResource(R.drawable.ic_gallery), description, modifier.size(dimensions().spacing56x).combinedClickable(onClick = onClick))
    }
}
