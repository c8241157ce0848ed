package com.dorrotra.kalium.logic.feature.conversation

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationDetails
import com.dorrotra.kalium.persistence.ConversationDetailsQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** The details of a conversation as the account keeps them (its name among them), null while it has none. */
class ObserveConversationDetailsUseCase internal constructor(private val conversationDetailsQueries: ConversationDetailsQueries) {
    operator fun invoke(conversationId: QualifiedID): Flow<ConversationDetails?> =
        conversationDetailsQueries.selectConversationDetailsByQualifiedId(conversationId.toDao()).asFlow().mapToOneOrNull(Dispatchers.IO)
}
