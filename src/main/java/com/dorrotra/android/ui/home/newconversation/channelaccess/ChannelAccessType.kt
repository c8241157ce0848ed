package com.dorrotra.android.ui.home.newconversation.channelaccess

import com.dorrotra.android.R
import com.dorrotra.kalium.logic.data.conversation.ChannelAccess
import com.dorrotra.kalium.logic.data.conversation.ChannelAddPermission

/** Who may find and join a new channel. */
enum class ChannelAccessType(val label: Int, val access: ChannelAccess) {
    PUBLIC(R.string.channel_public_label, ChannelAccess.PUBLIC),
    PRIVATE(R.string.channel_private_label, ChannelAccess.PRIVATE)
}

/** Who may add members to a new channel. */
enum class ChannelAddPermissionType(val label: Int, val permission: ChannelAddPermission) {
    ADMINS(R.string.channel_add_permission_admin_label, ChannelAddPermission.ADMINS),
    EVERYONE(R.string.channel_add_permission_admin_members_label, ChannelAddPermission.EVERYONE)
}
