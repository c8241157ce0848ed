package com.dorrotra.android.mapper

import com.dorrotra.android.ui.home.conversations.model.UIMessageContent
import com.dorrotra.kalium.logic.data.message.MessageContent
import javax.inject.Inject

class MessageContentMapper @Inject constructor(
    private val regularMessageMapper: RegularMessageMapper,
    private val systemMessageMapper: SystemMessageContentMapper
) {
    /** What a regular message shows; none for content the conversation cannot show. */
    fun fromMessage(content: MessageContent): UIMessageContent.Regular? = regularMessageMapper.mapMessage(content)
}
