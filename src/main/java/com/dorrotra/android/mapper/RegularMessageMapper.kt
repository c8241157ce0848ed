/*
 * Maps the content of a text or asset message to what its bubble shows. A text message may carry a
 * quote. An asset becomes an image, audio or generic file model, depending on its metadata.
 */
package com.dorrotra.android.mapper

import com.dorrotra.android.R
import com.dorrotra.android.ui.home.conversations.model.MessageBody
import com.dorrotra.android.ui.home.conversations.model.UIMessageContent
import com.dorrotra.android.ui.home.conversations.model.UIQuotedMessage
import com.dorrotra.android.util.time.ISOFormatter
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.logic.data.message.AssetContent
import com.dorrotra.kalium.logic.data.message.MessageContent
import javax.inject.Inject

/** What a text or asset message shows; a reply with what its quote shows. */
class RegularMessageMapper @Inject constructor(
    private val messageResourceProvider: MessageResourceProvider,
    private val isoFormatter: ISOFormatter
) {
    /**
     * The quote model is built only when the text names a quoted message id. Content that is
     * neither text nor an asset gives null, which MessageContentMapper passes on unchanged.
     */
    fun mapMessage(content: MessageContent): UIMessageContent.Regular? = when (content) {
        is MessageContent.Text -> UIMessageContent.TextMessage(
            MessageBody(
                UIText.DynamicString(content.value),
                content.quotedMessageId?.let { quoted(it, content.quotedMessage) }
            )
        )

        is MessageContent.Asset -> mapAsset(content.value)
        else -> null
    }

    /**
     * Every branch uses the remote asset id and the local path, which may be absent when the file
     * was not downloaded.
     */
    private fun mapAsset(asset: AssetContent): UIMessageContent.Regular {
        val assetId = asset.remoteData.assetId
        return when (val metadata = asset.metadata) {
            is AssetContent.AssetMetadata.Image -> UIMessageContent.ImageMessage(assetId, asset.localDataPath, metadata.width, metadata.height)
            is AssetContent.AssetMetadata.Audio ->
                UIMessageContent.AudioAssetMessage(asset.name.orEmpty(), assetId, metadata.durationMs ?: 0, asset.localDataPath)

            // Without metadata the asset is a generic file. Its extension is the part of the name
            // after the last dot, so "report.pdf" gives "pdf", while "README" or a missing name
            // gives "". An audio file with no known duration shows 0 ms.
            null -> UIMessageContent.AssetMessage(
                asset.name.orEmpty(), asset.name.orEmpty().substringAfterLast('.', ""), assetId, asset.sizeInBytes, asset.localDataPath
            )
        }
    }

    /**
     * messageId is the quoted message's id from the text itself, so the quote keeps pointing at
     * its target even when the quote's own data is missing.
     */
    private fun quoted(messageId: String, quoted: MessageContent.QuotedMessage?): UIQuotedMessage {
        // An id with no quoted content still renders, but as an "unavailable" quote.
        if (quoted == null) return UIQuotedMessage.UnavailableData
        // The order matters. Deletion wins over type, so a deleted image shows as Deleted. The
        // image and audio prefixes are checked before the generic case, so "image/png" gives
        // DisplayableImage and "application/pdf" gives GenericAsset. With no mime type the quote
        // is treated as text.
        val content = when {
            quoted.isDeleted -> UIQuotedMessage.Content.Deleted
            quoted.assetMimeType?.startsWith("image/") == true -> UIQuotedMessage.Content.DisplayableImage
            quoted.assetMimeType?.startsWith("audio/") == true -> UIQuotedMessage.Content.AudioMessage
            quoted.assetMimeType != null -> UIQuotedMessage.Content.GenericAsset(quoted.assetName, quoted.assetMimeType)
            else -> UIQuotedMessage.Content.Text(quoted.text.orEmpty())
        }
        // The same fallback as the message header: an unknown sender shows the "username
        // unavailable" resource.
        val sender = quoted.senderName?.let { UIText.DynamicString(it) } ?: UIText.StringResource(R.string.username_unavailable_label)
        return UIQuotedMessage.UIQuotedData(messageId, sender, content)
    }
}
