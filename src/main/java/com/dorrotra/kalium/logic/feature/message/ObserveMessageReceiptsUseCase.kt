/*
 * Streams the receipts of one type for a message, querying again whenever the receipt data
 * changes.
 */
package com.dorrotra.kalium.logic.feature.message

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.persistence.ReceiptsQueries
import com.dorrotra.kalium.persistence.dao.receipt.ReceiptTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The receipts of one type (read or delivered) that the members sent for a message. */
class ObserveMessageReceiptsUseCase internal constructor(private val receiptsQueries: ReceiptsQueries) {
    /**
     * Any type other than READ is queried as DELIVERY. The requested type is copied into every
     * result rather than read from the rows, and rows are listed on Dispatchers.IO.
     */
    operator fun invoke(conversationId: QualifiedID, messageId: String, type: ReceiptType): Flow<List<DetailedReceipt>> =
        receiptsQueries.selectReceiptsByConversationIdAndMessageId(
            messageId, conversationId.toDao(), if (type == ReceiptType.READ) ReceiptTypeEntity.READ else ReceiptTypeEntity.DELIVERY
        ).asFlow().mapToList(Dispatchers.IO).map { rows -> rows.map { DetailedReceipt(type, it.date, it.userId.toModel(), it.userName) } }

    /**
     * date is passed on as the row's string, unparsed.
     */
    data class DetailedReceipt(val type: ReceiptType, val date: String, val userId: QualifiedID, val userName: String?)
}
