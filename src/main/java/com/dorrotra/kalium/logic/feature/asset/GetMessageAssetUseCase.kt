package com.dorrotra.kalium.logic.feature.asset

import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository

/** The plain data of an asset message: where it is kept in the account's files, its name and size. */
class GetMessageAssetUseCase internal constructor(private val messageRepository: MessageRepository) {
    suspend operator fun invoke(conversationId: QualifiedID, messageId: String): MessageAssetResult =
        messageRepository.getMessageById(conversationId, messageId).fold({ MessageAssetResult.Failure }, { message ->
            val asset = ((message as? com.dorrotra.kalium.logic.data.message.Message.Regular)?.content as? MessageContent.Asset)?.value
            val path = asset?.localDataPath
            if (asset == null || path == null) MessageAssetResult.Failure
            else MessageAssetResult.Success(path, asset.sizeInBytes, asset.name.orEmpty(), asset.mimeType)
        })
}

sealed interface MessageAssetResult {
    data class Success(val decodedAssetPath: String, val assetSize: Long, val assetName: String, val mimeType: String) : MessageAssetResult
    data object Failure : MessageAssetResult
}
