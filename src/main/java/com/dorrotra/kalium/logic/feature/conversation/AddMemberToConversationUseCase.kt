/*
 * Adds users to a group on the backend first and, only after that call succeeds, records each of
 * them as a member locally.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.member.MemberEntity

/** Adds users to a group as members: on the backend, then in the account's database. */
class AddMemberToConversationUseCase internal constructor(private val api: ConversationSettingsApi, private val database: UserDatabase) {
    /**
     * A Left from the API call comes back unchanged and nothing is written locally; on success the
     * result is Unit. An empty list still sends the request.
     */
    suspend operator fun invoke(conversationId: QualifiedID, userIdList: List<QualifiedID>): Either<CoreFailure, Unit> =
        wrapApiRequest { api.addMembers(conversationId.toApi(), userIdList.map { it.toApi() }) }.map {
            // Each user gets the MEMBER role, with one insert call per user.
            userIdList.forEach { database.membersQueries.insertMember(it.toDao(), conversationId.toDao(), MemberEntity.Role.MEMBER) }
        }
}
