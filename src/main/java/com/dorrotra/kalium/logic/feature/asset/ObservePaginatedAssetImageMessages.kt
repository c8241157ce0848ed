/*
 * Streams the conversation's asset messages, keeping only those whose asset is an image. Content
 * that is not an asset yields null, which is not true, so it drops out; the repository's order is
 * kept.
 */
package com.dorrotra.kalium.logic.feature.asset

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The conversation's image messages, newest first. */
class ObservePaginatedAssetImageMessages internal constructor(private val messageRepository: MessageRepository) {
    operator fun invoke(conversationId: QualifiedID): Flow<List<Message.Regular>> =
        messageRepository.observeAssetMessages(conversationId).map { messages -> messages.filter { (it.content as? MessageContent.Asset)?.value?.isImage == true } }
}
