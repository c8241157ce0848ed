/*
 * Streams a conversation's members by joining their member rows with user rows, giving name,
 * handle, admin flag and bot service.
 */
package com.dorrotra.kalium.logic.feature.conversation

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.conversation.ConversationMember
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.user.BotService
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The members of a conversation with their names, again on each change of the members. */
class ObserveConversationMembersUseCase internal constructor(private val database: UserDatabase) {
    /**
     * Each emission of the member query triggers one batch user lookup over all member ids. Only
     * the member query is observed, so changes to user rows alone do not make it emit again.
     */
    operator fun invoke(conversationId: QualifiedID): Flow<List<ConversationMember>> =
        database.membersQueries.selectAllMembersByConversation(conversationId.toDao()).asFlow().mapToList(Dispatchers.IO).map { members ->
            val users = database.usersQueries.selectDetailsByQualifiedId(members.map { it.user }).executeAsList().associateBy { it.qualified_id }
            // Keeps the member query's order and count. A member with no user row still appears,
            // with null name, handle and bot service.
            members.map { member ->
                val user = users[member.user]
                // Admin is true only for the ADMIN role; any other role counts as not admin.
                ConversationMember(member.user.toModel(), user?.name, user?.handle, member.role == MemberEntity.Role.ADMIN,
                    user?.bot_service?.let { BotService(it.id, it.provider) })
            }
        }
}
