package com.dorrotra.kalium.logic.feature.migration

import com.dorrotra.crypto.uniffi.CoreCryptoCommand
import com.dorrotra.crypto.uniffi.CoreCryptoContext
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.client.ProteusClientProviderImpl
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProviderImpl
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/** A user the old app knew. */
data class MigratedUser(val id: QualifiedID, val name: String?, val handle: String?)

/** A conversation of the old app, with its members. */
data class MigratedConversation(
    val id: QualifiedID,
    val name: String?,
    val isGroup: Boolean,
    val creatorId: String,
    val lastModifiedDate: Instant,
    val lastReadDate: Instant,
    val muted: Boolean,
    val memberIds: List<QualifiedID>
)

/** A text message of the old app. */
data class MigratedMessage(val id: String, val conversationId: QualifiedID, val senderId: QualifiedID, val text: String, val date: Instant)

/**
 * Stores what the old app held for this account in the account's database: its client, its users,
 * its conversations with their members and its text messages. What the database holds already stays.
 */
class MigrationScope internal constructor(
    private val userDatabase: UserDatabase,
    private val currentClientIdProvider: CurrentClientIdProviderImpl,
    private val proteusClientProvider: ProteusClientProviderImpl
) {

    /**
     * Makes the old app's client [clientId] this account's current client, the Proteus identity of its
     * crypto box (the folder [cryptoBoxPath]) carried into the account's crypto; nothing when the
     * account has a client already.
     */
    suspend fun storeClient(clientId: String, cryptoBoxPath: String) {
        if (currentClientIdProvider() is Either.Right) return
        proteusClientProvider.coreCrypto().transaction(object : CoreCryptoCommand {
            override suspend fun execute(context: CoreCryptoContext) = context.proteusCryptoboxMigrate(cryptoBoxPath)
        })
        currentClientIdProvider.persistClientId(PlainId(clientId))
    }

    fun storeUsers(users: List<MigratedUser>) = userDatabase.usersQueries.transaction {
        users.forEach {
            userDatabase.usersQueries.insertOrIgnoreUser(
                it.id.toDao(), it.name, it.handle, null, null, 0, null, ConnectionEntity.State.ACCEPTED, null, null,
                UserTypeEntity.STANDARD, null, false, false, null, null
            )
        }
    }

    /** The members must be among the users stored before. */
    fun storeConversations(conversations: List<MigratedConversation>) = userDatabase.migrationQueries.transaction {
        conversations.forEach {
            userDatabase.migrationQueries.insertConversation(
                it.id.toDao(), it.name, if (it.isGroup) ConversationEntity.Type.GROUP else ConversationEntity.Type.ONE_ON_ONE,
                null, null, ConversationEntity.GroupState.ESTABLISHED, 0, ConversationEntity.Protocol.PROTEUS,
                if (it.muted) ConversationEntity.MutedStatus.ALL_MUTED else ConversationEntity.MutedStatus.ALL_ALLOWED, 0,
                it.creatorId, it.lastModifiedDate, it.lastModifiedDate, emptyList(), emptyList(), it.lastReadDate,
                Instant.DISTANT_PAST, ConversationEntity.CipherSuite.UNKNOWN
            )
            it.memberIds.forEach { member ->
                userDatabase.membersQueries.insertMember(member.toDao(), it.id.toDao(), MemberEntity.Role.MEMBER)
            }
        }
    }

    /** The conversations and senders must be stored before. */
    fun storeMessages(messages: List<MigratedMessage>) = userDatabase.messagesQueries.transaction {
        messages.forEach {
            userDatabase.messagesQueries.insertOrIgnoreMessage(
                it.id, MessageEntity.ContentType.TEXT, it.conversationId.toDao(), it.date, it.senderId.toDao(), null,
                MessageEntity.Status.SENT, null, MessageEntity.Visibility.VISIBLE, false, null, null
            )
            userDatabase.messagesQueries.insertMessageTextContent(it.id, it.conversationId.toDao(), it.text, null, null)
        }
    }
}
