package com.dorrotra.kalium.logic.data.conversation

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationDTO
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationMemberDTO
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlinx.datetime.Instant

private const val ONE_TO_ONE = "one_to_one"
private const val ROLE_ADMIN = "wire_admin"
private val EPOCH = Instant.fromEpochMilliseconds(0)

/** The conversation opened by a connection request, which is no one-to-one or group conversation yet. */
internal val ConversationDTO.isConnectionRequest: Boolean get() = type == "connect"

internal val ConversationDTO.qualifiedId: QualifiedIDEntity get() = QualifiedIDEntity(id, domain)

internal fun QualifiedID.toApi() = QualifiedIDDTO(value, domain)

internal fun QualifiedIDDTO.toDao() = QualifiedIDEntity(id, domain)

/** What the self user is notified of in a conversation, as its member state tells (an unknown one: everything). */
internal val ConversationMemberDTO.mutedStatus: ConversationEntity.MutedStatus
    get() = ConversationEntity.MutedStatus.entries.getOrElse(otrMutedStatus) { ConversationEntity.MutedStatus.ALL_ALLOWED }

/**
 * Stores a conversation as the backend describes it, with the self user's state for it (archived,
 * muted) and its members, who replace those stored before.
 */
internal fun UserDatabase.storeConversation(conversation: ConversationDTO) {
    val self = conversation.members.self
    storeConversation(
        conversation.qualifiedId, conversation.name,
        if (conversation.type == ONE_TO_ONE) ConversationEntity.Type.ONE_ON_ONE else ConversationEntity.Type.GROUP, conversation.creator,
        self.mutedStatus, self.otrArchived, conversation.channel
    )
    membersQueries.deleteMembersFromConversation(conversation.qualifiedId)
    (conversation.members.others + self).forEach {
        membersQueries.insertMember(QualifiedIDEntity(it.id, it.domain), conversation.qualifiedId,
            if (it.conversationRole == ROLE_ADMIN) MemberEntity.Role.ADMIN else MemberEntity.Role.MEMBER)
    }
}

/** Stores a conversation the backend keeps, of [type], with what the backend tells of it and the rest at its defaults. */
internal fun UserDatabase.storeConversation(
    id: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    creator: String,
    mutedStatus: ConversationEntity.MutedStatus = ConversationEntity.MutedStatus.ALL_ALLOWED,
    archived: Boolean = false,
    channel: Boolean = false
) = conversationsQueries.insertConversation(
    id, name, type, null, null, ConversationEntity.GroupState.ESTABLISHED, 0, ConversationEntity.Protocol.PROTEUS, mutedStatus, 0,
    creator, EPOCH, null, listOf(ConversationEntity.Access.INVITE), listOf(ConversationEntity.AccessRole.TEAM_MEMBER),
    EPOCH, EPOCH, ConversationEntity.CipherSuite.UNKNOWN, ConversationEntity.ReceiptMode.DISABLED, null, null, false,
    archived, null, channel, null, null, null
)
