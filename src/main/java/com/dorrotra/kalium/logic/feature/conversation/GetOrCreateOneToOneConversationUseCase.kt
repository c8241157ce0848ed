package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.conversation.insertNewConversation
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

/**
 * The self user's active one-to-one conversation with [otherUserId]'s user; when there is none, a
 * new one with the two as members, made the user's active one. (It is made in the account's
 * database only; the backend does not know it yet.)
 */
class GetOrCreateOneToOneConversationUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val database: UserDatabase
) {
    suspend operator fun invoke(otherUserId: QualifiedID): Either<CoreFailure, QualifiedID> = wrapStorageRequest {
        database.transactionWithResult {
            database.conversationsQueries.selectActiveOneOnOneConversation(otherUserId.toDao()).executeAsOneOrNull()
                ?.qualified_id?.toModel()
                ?: database.insertNewConversation(
                    selfUserId, null, ConversationEntity.Type.ONE_ON_ONE, listOf(otherUserId), CreateConversationParam(readReceiptsEnabled = false)
                ).also { database.usersQueries.updateOneOnOnConversationId(it.toDao(), otherUserId.toDao()) }
        }
    }
}
