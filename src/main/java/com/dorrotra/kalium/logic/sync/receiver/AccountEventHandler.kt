package com.dorrotra.kalium.logic.sync.receiver

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.connection.connectionState
import com.dorrotra.kalium.logic.data.connection.storeConnection
import com.dorrotra.kalium.logic.data.conversation.mutedStatus
import com.dorrotra.kalium.logic.data.conversation.qualifiedId
import com.dorrotra.kalium.logic.data.conversation.storeConversation
import com.dorrotra.kalium.logic.data.conversation.toDao
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.data.user.storeUser
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.toEither
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase
import com.dorrotra.kalium.network.api.authenticated.connection.ConnectionApi
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationDTO
import com.dorrotra.kalium.network.api.authenticated.notification.EventContentDTO
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlinx.datetime.Instant

/**
 * Applies what the event stream tells of the account's conversations, clients and connections to
 * its database, with the helpers the slow sync stores the same data with: a new conversation, or
 * one the account is added to, is stored with its members and their users; a change of a
 * conversation's members, name, message timer, access, guest link, channel add permission or of
 * the account's own state for it changes the stored conversation; a client added or removed
 * fetches the self clients again; a connection's change is stored and, once accepted, the
 * one-to-one conversation with it. What an event's payload does not carry (the account's state for
 * a conversation, a connection) is fetched from the backend again.
 */
internal class AccountEventHandler(
    private val selfUserId: QualifiedID,
    private val database: UserDatabase,
    private val userApi: UserApi,
    private val conversationApi: ConversationApi,
    private val connectionApi: ConnectionApi,
    private val fetchSelfClientsFromRemote: FetchSelfClientsFromRemoteUseCase,
    private val getOrCreateOneToOneConversation: GetOrCreateOneToOneConversationUseCase
) {
    private val conversations get() = database.conversationsQueries

    /** Applies [event], which names the conversation [conversationId] when it is a conversation's; a kind not read here changes nothing. */
    suspend fun handle(event: EventContentDTO, conversationId: QualifiedIDEntity?): Either<CoreFailure, Unit> = when (event) {
        is EventContentDTO.Conversation.NewConversationDTO ->
            if (conversations.getConversationTypeById(event.conversation.qualifiedId).executeAsOneOrNull() != null) Either.Right(Unit)
            else storeWithUsers(event.conversation)
        is EventContentDTO.Conversation -> if (conversationId == null) Either.Left(CoreFailure.SyncEventOrClientNotFound) else change(event, conversationId)
        is EventContentDTO.User.NewClientDTO, is EventContentDTO.User.ClientRemoveDTO -> fetchSelfClientsFromRemote().toEither()
        is EventContentDTO.User.NewConnectionDTO -> wrapApiRequest { connectionApi.fetchConnections() }.flatMap { list ->
            val connection = list.connections.firstOrNull { it.conversation.id == event.conversationId } ?: return@flatMap Either.Right(Unit)
            storeUsers(listOf(connection.to.toDao()))
                .flatMap { storage { database.transaction { database.storeConnection(connection) } } }
                .flatMap {
                    if (connectionState(connection.status) != ConnectionEntity.State.ACCEPTED) Either.Right(Unit)
                    else getOrCreateOneToOneConversation(connection.to.toDao().toModel()).map { }
                }
        }
        else -> Either.Right(Unit)
    }

    private suspend fun change(event: EventContentDTO.Conversation, id: QualifiedIDEntity): Either<CoreFailure, Unit> = when (event) {
        is EventContentDTO.Conversation.MemberJoinDTO -> fetchConversation(id).flatMap { conversation ->
            val users = conversation.members.others.map { QualifiedIDEntity(it.id, it.domain) }.filter { it.value in event.members.userIds }
            if (selfUserId.toDao().value in event.members.userIds) storeWithUsers(conversation)
            else storeUsers(users).flatMap { storage { users.forEach { database.membersQueries.insertMember(it, id, MemberEntity.Role.MEMBER) } } }
        }
        is EventContentDTO.Conversation.MemberLeaveDTO ->
            storage { event.data?.qualifiedUserIds.orEmpty().forEach { database.membersQueries.deleteMember(id, QualifiedIDEntity(it.id, it.domain)) } }
        is EventContentDTO.Conversation.ConversationRenameDTO ->
            storage { conversations.updateConversationName(event.data?.name, Instant.parse(event.timestamp), id) }
        is EventContentDTO.Conversation.MessageTimerUpdate -> storage { conversations.updateMessageTimer(event.messageTimer, id) }
        is EventContentDTO.Conversation.AccessUpdate -> storage {
            val data = event.data
            conversations.updateAccess(
                data?.access.orEmpty().map { ConversationEntity.Access.valueOf(it.uppercase()) },
                data?.accessRole.orEmpty().map { ConversationEntity.AccessRole.valueOf(it.uppercase()) }, id
            )
        }
        is EventContentDTO.Conversation.CodeUpdated -> storage { conversations.updateGuestRoomLink(event.data.uri, event.data.hasPassword, id) }
        is EventContentDTO.Conversation.CodeDeleted -> storage { conversations.updateGuestRoomLink(null, false, id) }
        is EventContentDTO.Conversation.ChannelAddPermissionUpdate -> storage {
            conversations.updateChannelAddPermission(event.data?.let { ConversationEntity.ChannelAddPermission.valueOf(it.addPermission.uppercase()) }, id)
        }
        is EventContentDTO.Conversation.MemberUpdateDTO -> fetchConversation(id).flatMap { conversation ->
            val self = conversation.members.self
            storage {
                val time = Instant.parse(event.timestamp)
                conversations.updateConversationMutingStatus(self.mutedStatus, time.toEpochMilliseconds(), id)
                conversations.updateConversationArchivingStatus(self.otrArchived, time.takeIf { self.otrArchived }, id)
            }
        }
        else -> Either.Right(Unit)
    }

    /** The conversation [id] as the backend describes it to the account. */
    private suspend fun fetchConversation(id: QualifiedIDEntity): Either<CoreFailure, ConversationDTO> =
        wrapApiRequest { conversationApi.fetchConversations() }.flatMap { list ->
            list.conversations.firstOrNull { it.qualifiedId == id }?.let { Either.Right(it) } ?: Either.Left(CoreFailure.SyncEventOrClientNotFound)
        }

    private suspend fun storeWithUsers(conversation: ConversationDTO): Either<CoreFailure, Unit> =
        storeUsers(conversation.members.others.map { QualifiedIDEntity(it.id, it.domain) })
            .flatMap { storage { database.transaction { database.storeConversation(conversation) } } }

    /** Stores those of [users] the account's database does not know yet, as the backend describes them. */
    private suspend fun storeUsers(users: List<QualifiedIDEntity>): Either<CoreFailure, Unit> {
        val known = database.usersQueries.selectByQualifiedId(users).executeAsList().map { it.qualified_id }
        val unknown = users.filter { it !in known }.map { QualifiedIDDTO(it.value, it.domain) }
        if (unknown.isEmpty()) return Either.Right(Unit)
        return wrapApiRequest { userApi.listUsers(unknown) }.flatMap { found -> storage { database.transaction { found.found.forEach { database.storeUser(it) } } } }
    }
}
