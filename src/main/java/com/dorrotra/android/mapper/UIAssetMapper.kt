package com.dorrotra.android.mapper

import com.dorrotra.android.ui.home.conversations.model.UIImageAsset
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import javax.inject.Inject

class UIAssetMapper @Inject constructor() {
    /** An image message's picture as the media screens show it; none for other messages. */
    fun toUIImageAsset(message: Message.Regular): UIImageAsset? {
        val asset = (message.content as? MessageContent.Asset)?.value?.takeIf { it.isImage } ?: return null
        return UIImageAsset(message.id, message.conversationId, asset.remoteData.assetId, asset.localDataPath, message.senderUserName.orEmpty(), message.date)
    }
}
