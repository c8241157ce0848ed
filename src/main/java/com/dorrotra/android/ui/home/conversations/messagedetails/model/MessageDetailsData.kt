package com.dorrotra.android.ui.home.conversations.messagedetails.model

import com.dorrotra.android.util.ui.UIText

/** Who reacted to a message, by emoji. */
data class MessageDetailsReactionsData(val reactions: Map<String, List<UIText>> = emptyMap())

/** Who read a message (a receipt each). */
data class MessageDetailsReadReceiptsData(val readReceipts: List<UIText> = emptyList())
