/*
 * Streams one conversation's details from the account's database, mapped to the model.
 */
package com.dorrotra.kalium.logic.feature.conversation

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.dorrotra.kalium.logic.data.conversation.ConversationDetails
import com.dorrotra.kalium.logic.data.conversation.toModel
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationDetailsQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A conversation's details as the account's database keeps them, again on each change; null while it is unknown. */
class ObserveConversationDetailsUseCase internal constructor(private val conversationDetailsQueries: ConversationDetailsQueries) {
    /**
     * mapToOneOrNull emits null while no row matches, and a later insert makes it emit the
     * details. The query runs on Dispatchers.IO, and each emitted row is mapped with toModel.
     */
    operator fun invoke(conversationId: QualifiedID): Flow<ConversationDetails?> =
        conversationDetailsQueries.selectConversationDetailsByQualifiedId(conversationId.toDao()).asFlow()
            .mapToOneOrNull(Dispatchers.IO).map { it?.toModel() }
}
