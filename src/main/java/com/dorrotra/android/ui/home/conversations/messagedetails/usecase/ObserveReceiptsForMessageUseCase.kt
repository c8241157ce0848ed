/*
 * Maps the read receipts for one message, requested with ReceiptType.READ, into a list of names as
 * UIText, one per receipt in the order received; the mapping runs on the IO dispatcher through
 * flowOn.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails.usecase

import com.dorrotra.android.R
import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReadReceiptsData
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReceiptsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The names of those who read a message. */
class ObserveReceiptsForMessageUseCase @Inject constructor(
    private val observeMessageReceipts: ObserveMessageReceiptsUseCase,
    private val uiParticipantMapper: UIParticipantMapper,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Unlike the reaction mapping, there is no special label for the self user: a receipt with a
     * name shows that name, and one without shows the unavailable label.
     */
    operator fun invoke(conversationId: QualifiedID, messageId: String): Flow<MessageDetailsReadReceiptsData> =
        observeMessageReceipts(conversationId, messageId, ReceiptType.READ).map { receipts ->
            MessageDetailsReadReceiptsData(
                receipts.map { receipt ->
                    receipt.userName?.let { UIText.DynamicString(it) } ?: UIText.StringResource(R.string.username_unavailable_label)
                }
            )
        }.flowOn(dispatchers.io())
}
