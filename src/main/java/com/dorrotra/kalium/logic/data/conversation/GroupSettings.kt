package com.dorrotra.kalium.logic.data.conversation

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.user.BotService
import com.dorrotra.kalium.persistence.ConversationDetails as ConversationDetailsRow
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * A conversation as its details show it: name, kind, the self user's state for it and role in it,
 * who may join it and how, and the timer after which its messages delete themselves.
 */
data class ConversationDetails(
    val id: QualifiedID,
    val name: String?,
    val type: ConversationType,
    val isChannel: Boolean,
    val mutedStatus: MutedConversationStatus,
    val archived: Boolean,
    val isSelfAdmin: Boolean,
    val isSelfMember: Boolean,
    val guestsAllowed: Boolean,
    val servicesAllowed: Boolean,
    val messageTimer: Duration?,
    val channelAccess: ChannelAccess?,
    val channelAddPermission: ChannelAddPermission?
)

internal fun ConversationDetailsRow.toModel() = ConversationDetails(
    id = qualifiedId.toModel(),
    name = name,
    type = ConversationType.valueOf(type.name),
    isChannel = is_channel,
    mutedStatus = mutedStatus.toModel(),
    archived = archived,
    isSelfAdmin = selfRole == MemberEntity.Role.ADMIN,
    isSelfMember = selfRole != null,
    guestsAllowed = ConversationEntity.AccessRole.GUEST in access_role_list,
    servicesAllowed = ConversationEntity.AccessRole.SERVICE in access_role_list,
    messageTimer = message_timer?.milliseconds,
    channelAccess = channel_access?.let { ChannelAccess.valueOf(it.name) },
    channelAddPermission = channel_add_permission?.let { ChannelAddPermission.valueOf(it.name) }
)

/** A member of a conversation: the user, and whether they are one of its admins. */
data class ConversationMember(val id: QualifiedID, val name: String?, val handle: String?, val isAdmin: Boolean, val botService: BotService?)

/** A conversation's guest link, and whether it asks for a password. */
data class GuestRoomLink(val link: String, val isPasswordProtected: Boolean)
