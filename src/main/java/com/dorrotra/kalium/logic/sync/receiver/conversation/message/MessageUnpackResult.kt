package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.ProtoContent
import kotlinx.datetime.Instant

/** What unpacking a received message gave. */
internal sealed interface MessageUnpackResult {
    /** A message for the application, such as text or a receipt: its decrypted [content] and who sent it when. */
    data class ApplicationMessage(
        val conversationId: QualifiedID,
        val instant: Instant,
        val senderUserId: QualifiedID,
        val senderClientId: ClientId,
        val content: ProtoContent.Readable
    ) : MessageUnpackResult
}
