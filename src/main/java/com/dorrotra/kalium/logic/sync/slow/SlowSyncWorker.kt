package com.dorrotra.kalium.logic.sync.slow

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.SelfClientsResult
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationDTO
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.network.api.authenticated.user.UserDTO
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlinx.datetime.Instant

/**
 * The slow sync: pulls the account's data from the backend into its database, in this order: the
 * self user, its clients, its conversations with their members, and the other members as users.
 */
internal class SlowSyncWorker(
    private val selfUserId: QualifiedID,
    private val userDatabase: UserDatabase,
    private val userApi: UserApi,
    private val conversationApi: ConversationApi,
    private val fetchSelfClientsFromRemote: FetchSelfClientsFromRemoteUseCase
) {
    suspend operator fun invoke(): Either<CoreFailure, Unit> =
        wrapApiRequest { userApi.getSelf() }.flatMap { self -> storage { insertUser(self, ConnectionEntity.State.ACCEPTED) } }
            .flatMap {
                when (val clients = fetchSelfClientsFromRemote()) {
                    is SelfClientsResult.Success -> Either.Right(Unit)
                    is SelfClientsResult.Failure -> Either.Left(clients.genericFailure)
                }
            }
            .flatMap { wrapApiRequest { conversationApi.fetchConversations() } }
            .flatMap { list ->
                val others = list.conversations.flatMap { conversation -> conversation.members.others.map { QualifiedIDDTO(it.id, it.domain) } }.distinct()
                val users = if (others.isEmpty()) Either.Right(emptyList()) else wrapApiRequest { userApi.listUsers(others) }.flatMap { Either.Right(it.found) }
                users.flatMap { found -> storage { store(list.conversations, found) } }
            }

    private fun store(conversations: List<ConversationDTO>, users: List<UserDTO>) = userDatabase.transaction {
        val oneOnOne = conversations.filter { it.type == ONE_TO_ONE }.associateBy { it.members.others.firstOrNull()?.let { other -> QualifiedIDEntity(other.id, other.domain) } }
        users.forEach { user ->
            val id = QualifiedIDEntity(user.id, user.domain)
            insertUser(user, if (id in oneOnOne) ConnectionEntity.State.ACCEPTED else ConnectionEntity.State.NOT_CONNECTED)
            oneOnOne[id]?.let { userDatabase.usersQueries.updateOneOnOnConversationId(QualifiedIDEntity(it.id, it.domain), id) }
        }
        conversations.forEach { insertConversation(it) }
    }

    private fun insertUser(user: UserDTO, connection: ConnectionEntity.State) {
        val id = QualifiedIDEntity(user.id, user.domain)
        userDatabase.usersQueries.insertUser(
            id, user.name, user.handle, user.email, null, user.accentId, user.team, connection, null, null, UserTypeEntity.STANDARD,
            null, false, false, null, setOf(SupportedProtocolEntity.PROTEUS), null
        )
        userDatabase.usersQueries.upsertUserConnectionStatus(id, connection)
    }

    private fun insertConversation(conversation: ConversationDTO) {
        val id = QualifiedIDEntity(conversation.id, conversation.domain)
        val self = conversation.members.self
        userDatabase.conversationsQueries.insertConversation(
            id, conversation.name, if (conversation.type == ONE_TO_ONE) ConversationEntity.Type.ONE_ON_ONE else ConversationEntity.Type.GROUP,
            null, null, ConversationEntity.GroupState.ESTABLISHED, 0, ConversationEntity.Protocol.PROTEUS,
            ConversationEntity.MutedStatus.entries.getOrElse(self.otrMutedStatus) { ConversationEntity.MutedStatus.ALL_ALLOWED }, 0,
            conversation.creator, EPOCH, null, listOf(ConversationEntity.Access.INVITE), listOf(ConversationEntity.AccessRole.TEAM_MEMBER),
            EPOCH, EPOCH, ConversationEntity.CipherSuite.UNKNOWN, ConversationEntity.ReceiptMode.DISABLED, null, null, false,
            self.otrArchived, null, false, null, null, null
        )
        userDatabase.membersQueries.deleteMembersFromConversation(id)
        (conversation.members.others + self).forEach {
            userDatabase.membersQueries.insertMember(QualifiedIDEntity(it.id, it.domain), id,
                if (it.conversationRole == ROLE_ADMIN) MemberEntity.Role.ADMIN else MemberEntity.Role.MEMBER)
        }
    }

    private companion object {
        const val ONE_TO_ONE = "one_to_one"
        const val ROLE_ADMIN = "wire_admin"
        val EPOCH = Instant.fromEpochMilliseconds(0)
    }
}
