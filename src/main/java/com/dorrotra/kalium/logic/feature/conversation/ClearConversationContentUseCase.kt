/*
 * Clears one conversation's content with a single stored query and reports the outcome as an
 * Either.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationsQueries

/** Deletes a conversation's messages and their assets from the account's database; the conversation stays. */
class ClearConversationContentUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    /**
     * The id is turned into its database form, and the query runs inside wrapStorageRequest, whose
     * Either is returned as is.
     */
    suspend operator fun invoke(conversationId: QualifiedID): Either<CoreFailure, Unit> =
        wrapStorageRequest { conversationsQueries.clearContent(conversationId.toDao()) }
}
