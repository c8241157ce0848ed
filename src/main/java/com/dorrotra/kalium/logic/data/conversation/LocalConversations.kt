package com.dorrotra.kalium.logic.data.conversation

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import java.util.UUID
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Who may find and join a channel. */
enum class ChannelAccess { PUBLIC, PRIVATE }

/** Who may add members to a channel. */
enum class ChannelAddPermission { ADMINS, EVERYONE }

/** How a new group or channel is set up. */
data class CreateConversationParam(
    val readReceiptsEnabled: Boolean = true,
    val guestsAllowed: Boolean = true,
    val servicesAllowed: Boolean = true,
    val channelAccess: ChannelAccess? = null,
    val channelAddPermission: ChannelAddPermission? = null
)

/**
 * Stores a new conversation of the self user's, with the self user as its admin and [members] as
 * members, in the account's database; returns its id, of the self user's domain.
 */
internal fun UserDatabase.insertNewConversation(
    selfUserId: QualifiedID,
    name: String?,
    type: ConversationEntity.Type,
    members: List<QualifiedID>,
    param: CreateConversationParam,
    isChannel: Boolean = false
): QualifiedID {
    val id = QualifiedID(UUID.randomUUID().toString(), selfUserId.domain)
    val now = Clock.System.now()
    val accessRoles = listOfNotNull(
        ConversationEntity.AccessRole.TEAM_MEMBER, ConversationEntity.AccessRole.NON_TEAM_MEMBER,
        ConversationEntity.AccessRole.GUEST.takeIf { param.guestsAllowed }, ConversationEntity.AccessRole.SERVICE.takeIf { param.servicesAllowed }
    )
    conversationsQueries.insertConversation(
        id.toDao(), name, type, null, null, ConversationEntity.GroupState.ESTABLISHED, 0, ConversationEntity.Protocol.PROTEUS,
        ConversationEntity.MutedStatus.ALL_ALLOWED, 0, selfUserId.value, now, null,
        if (type == ConversationEntity.Type.GROUP) listOf(ConversationEntity.Access.INVITE, ConversationEntity.Access.CODE) else listOf(ConversationEntity.Access.PRIVATE),
        if (type == ConversationEntity.Type.GROUP) accessRoles else emptyList(), now, Instant.fromEpochMilliseconds(0),
        ConversationEntity.CipherSuite.UNKNOWN,
        if (param.readReceiptsEnabled) ConversationEntity.ReceiptMode.ENABLED else ConversationEntity.ReceiptMode.DISABLED,
        null, null, false, false, null, isChannel,
        param.channelAccess?.let { ConversationEntity.ChannelAccess.valueOf(it.name) },
        param.channelAddPermission?.let { ConversationEntity.ChannelAddPermission.valueOf(it.name) }, null
    )
    membersQueries.insertMember(selfUserId.toDao(), id.toDao(), MemberEntity.Role.ADMIN)
    members.forEach { membersQueries.insertMember(it.toDao(), id.toDao(), MemberEntity.Role.MEMBER) }
    return id
}
