/*
 * Sends one create request carrying the name, member ids and channel flag, then stores the
 * conversation in one transaction under the id and domain the backend answered with. The self user
 * id and options reach only the local insert, not the request.
 */
package com.dorrotra.kalium.logic.feature.conversation.createconversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.conversation.insertNewConversation
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.CreateConversationRequest
import com.dorrotra.kalium.persistence.UserDatabase

/**
 * Makes a group or channel on the backend first, which gives it its id and tells its members, then
 * stores it under that id with the options it was set up with.
 */
internal class CreateConversation(private val selfUserId: QualifiedID, private val database: UserDatabase, private val conversationApi: ConversationApi) {
    /**
     * The Right value is whatever insertNewConversation returns inside the transaction. Either
     * step failing gives a Left, and the storage step runs only after the request succeeds.
     */
    suspend operator fun invoke(name: String, members: List<QualifiedID>, options: CreateConversationParam, isChannel: Boolean): Either<CoreFailure, QualifiedID> =
        wrapApiRequest { conversationApi.createConversation(CreateConversationRequest(name, members.map { it.toApi() }, isChannel)) }
            .flatMap { created ->
                wrapStorageRequest {
                    // transactionWithResult makes every write of the insert happen together or not
                    // at all, and returns the insert's value.
                    database.transactionWithResult {
                        // The id comes from the backend reply, so the stored conversation matches
                        // the backend's. If storage fails here, the conversation exists on the
                        // backend but not locally.
                        database.insertNewConversation(
                            QualifiedID(created.id, created.domain), selfUserId, name, members, options, isChannel
                        )
                    }
                }
            }
}
