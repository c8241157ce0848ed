package com.dorrotra.kalium.logic.feature.conversation.createconversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.conversation.insertNewConversation
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

/**
 * Makes a group of [name] with the self user and [userIdList] as set up by [options]; returns its
 * id. (It is made in the account's database only; the backend does not know it yet.)
 */
class CreateRegularGroupUseCase internal constructor(private val selfUserId: QualifiedID, private val database: UserDatabase) {
    suspend operator fun invoke(name: String, userIdList: List<QualifiedID>, options: CreateConversationParam): Either<CoreFailure, QualifiedID> =
        wrapStorageRequest {
            database.transactionWithResult { database.insertNewConversation(selfUserId, name, ConversationEntity.Type.GROUP, userIdList, options) }
        }
}
