package com.dorrotra.kalium.logic.data.notification

import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.datetime.Instant

/** What a notification of a conversation shows: its new messages (a one-to-one conversation has no name). */
data class LocalNotification(
    val conversationId: QualifiedID,
    val conversationName: String?,
    val messages: List<LocalNotificationMessage>
)

/** One new message: who wrote it, its text (none for an asset) and when. */
data class LocalNotificationMessage(val messageId: String, val authorName: String?, val text: String?, val time: Instant)
