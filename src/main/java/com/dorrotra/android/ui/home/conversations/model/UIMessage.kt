/*
 * Models a conversation message for the UI: a header with sender, time, id and status, whether the
 * self user sent it, and optional content drawn from a closed set of Regular cases. Regular
 * messages also carry a footer with emoji counts and the self user's own reactions. Replies hold a
 * UIQuotedMessage in their MessageBody, and QuotedMessage draws it case by case.
 */
package com.dorrotra.android.ui.home.conversations.model

import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.datetime.Instant

/** A message as the conversation shows it: who sent it and when, what it holds, its reactions. */
sealed interface UIMessage {
    val header: MessageHeader
    val source: MessageSource
    val messageContent: UIMessageContent?

    data class Regular(
        override val header: MessageHeader,
        override val source: MessageSource,
        override val messageContent: UIMessageContent.Regular?,
        val messageFooter: MessageFooter,
        val isSaved: Boolean = false
    ) : UIMessage {
        // Deletion comes from the header's status, not from the content, so a deleted message can
        // still hold content.
        val isDeleted: Boolean get() = header.messageStatus.isDeleted
        // False when messageContent is null.
        val isTextMessage: Boolean get() = messageContent is UIMessageContent.TextMessage
        // Only file, image and audio content give true; video, multipart, text and null content
        // give false.
        val isAssetMessage: Boolean get() = messageContent is UIMessageContent.AssetMessage ||
            messageContent is UIMessageContent.ImageMessage || messageContent is UIMessageContent.AudioAssetMessage
        // Only MessageSource.Self gives true; OtherUser gives false.
        val isMyMessage: Boolean get() = source == MessageSource.Self
    }
}

data class MessageHeader(
    val username: UIText,
    val messageTime: MessageTime,
    val messageId: String,
    val messageStatus: MessageStatus,
    val userId: QualifiedID? = null
)

data class MessageTime(val instant: Instant)

data class MessageStatus(
    val flowStatus: MessageFlowStatus,
    val isDeleted: Boolean = false,
    val editTime: Instant? = null
)

enum class MessageFlowStatus { Sending, Sent, Delivered, Read, Failure }

enum class MessageSource { Self, OtherUser }

/** The reactions under a message: how many chose each emoji, and the self user's own. */
data class MessageFooter(
    val messageId: String,
    val reactions: Map<String, Int> = emptyMap(),
    val ownReactions: Set<String> = emptySet()
)

/** What a message shows. */
sealed interface UIMessageContent {
    sealed interface Regular : UIMessageContent

    data class TextMessage(val messageBody: MessageBody) : Regular

    /** A file; [localPath] is where its data is kept in the account's files. */
    data class AssetMessage(
        val assetName: String,
        val assetExtension: String,
        val assetId: String,
        val assetSizeInBytes: Long,
        val localPath: String?
    ) : Regular

    data class ImageMessage(val assetId: String, val localPath: String?, val width: Int, val height: Int) : Regular

    data class AudioAssetMessage(
        val assetName: String,
        val assetId: String,
        val audioMessageDurationInMs: Long,
        val localPath: String?
    ) : Regular

    data class VideoMessage(val assetName: String, val assetId: String, val localPath: String?) : Regular

    data class Multipart(val messageBody: MessageBody?) : Regular
}

data class MessageBody(val message: UIText, val quotedMessage: UIQuotedMessage? = null)

/** What a reply shows of the message it quotes. */
sealed interface UIQuotedMessage {
    /**
     * This case carries no sender and no content, so the quote view can only draw fixed content
     * for it.
     */
    data object UnavailableData : UIQuotedMessage

    data class UIQuotedData(
        val messageId: String,
        val senderName: UIText,
        val quotedContent: Content
    ) : UIQuotedMessage

    /**
     * Content is sealed, so the quote view's when must handle all five cases.
     */
    sealed interface Content {
        data class Text(val value: String) : Content
        /**
         * assetName may be null; the quote view then shows an empty name.
         */
        data class GenericAsset(val assetName: String?, val assetMimeType: String) : Content
        data object DisplayableImage : Content
        data object AudioMessage : Content
        data object Deleted : Content
    }
}
