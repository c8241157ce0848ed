/*
 * Turns a stored regular message into the conversation's row model. The header carries the sender,
 * time, delivery status and edit time. The body content comes from MessageContentMapper, and the
 * footer carries the reaction counts.
 */
package com.dorrotra.android.mapper

import com.dorrotra.android.R
import com.dorrotra.android.ui.home.conversations.model.MessageFlowStatus
import com.dorrotra.android.ui.home.conversations.model.MessageFooter
import com.dorrotra.android.ui.home.conversations.model.MessageHeader
import com.dorrotra.android.ui.home.conversations.model.MessageSource
import com.dorrotra.android.ui.home.conversations.model.MessageStatus
import com.dorrotra.android.ui.home.conversations.model.MessageTime
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.util.time.ISOFormatter
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.feature.message.retention.isSaved
import javax.inject.Inject

/**
 * Each call builds a fresh UI model from the message alone and keeps no state between calls.
 */
class MessageMapper @Inject constructor(
    private val userTypeMapper: UserTypeMapper,
    private val messageContentMapper: MessageContentMapper,
    private val isoFormatter: ISOFormatter
) {
    /** A message as the conversation shows it: its sender's name, time, state, content and reactions. */
    fun toUIMessage(message: Message.Regular): UIMessage.Regular {
        // A deleted message keeps its header and footer. The flag marks the status as deleted and
        // also drops the body, so no deleted content reaches the UI.
        val deleted = message.visibility == Message.Visibility.DELETED
        // When the sender's name is unknown, the header shows the "username unavailable" string
        // resource instead of an empty name.
        return UIMessage.Regular(
            header = MessageHeader(
                username = message.senderUserName?.let { UIText.DynamicString(it) } ?: UIText.StringResource(R.string.username_unavailable_label),
                messageTime = MessageTime(message.date),
                messageId = message.id,
                messageStatus = MessageStatus(
                    flowStatus = when (message.status) {
                        // This when is an expression, so it must cover every Message.Status. A new
                        // status will not compile until it is mapped here. Pending is shown as
                        // Sending.
                        Message.Status.Pending -> MessageFlowStatus.Sending
                        Message.Status.Sent -> MessageFlowStatus.Sent
                        Message.Status.Delivered -> MessageFlowStatus.Delivered
                        Message.Status.Read -> MessageFlowStatus.Read
                        Message.Status.Failed -> MessageFlowStatus.Failure
                    },
                    isDeleted = deleted,
                    editTime = message.editTimestamp
                ),
                userId = message.senderUserId
            ),
            source = if (message.isSelfMessage) MessageSource.Self else MessageSource.OtherUser,
            messageContent = if (deleted) null else messageContentMapper.fromMessage(message.content),
            messageFooter = MessageFooter(message.id, message.reactions.totalReactions, message.reactions.selfUserReactions),
            isSaved = message.isSaved()
        )
    }
}
