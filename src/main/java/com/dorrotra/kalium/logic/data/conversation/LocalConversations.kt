package com.dorrotra.kalium.logic.data.conversation

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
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
 * Stores a new group (or channel) of the self user's, which the backend made under [id], with the
 * self user as its admin and [members] as members, in the account's database; returns [id].
 */
internal fun UserDatabase.insertNewConversation(
    id: QualifiedID,
    selfUserId: QualifiedID,
    name: String?,
    members: List<QualifiedID>,
    param: CreateConversationParam,
    isChannel: Boolean = false
): QualifiedID {
    val now = Clock.System.now()
    val accessRoles = listOfNotNull(
        ConversationEntity.AccessRole.TEAM_MEMBER, ConversationEntity.AccessRole.NON_TEAM_MEMBER,
        ConversationEntity.AccessRole.GUEST.takeIf { param.guestsAllowed }, ConversationEntity.AccessRole.SERVICE.takeIf { param.servicesAllowed }
    )
    conversationsQueries.insertConversation(
        id.toDao(), name, ConversationEntity.Type.GROUP, null, null, ConversationEntity.GroupState.ESTABLISHED, 0, ConversationEntity.Protocol.PROTEUS,
        ConversationEntity.MutedStatus.ALL_ALLOWED, 0, selfUserId.value, now, null,
        listOf(ConversationEntity.Access.INVITE, ConversationEntity.Access.CODE), accessRoles, now, Instant.fromEpochMilliseconds(0),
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
