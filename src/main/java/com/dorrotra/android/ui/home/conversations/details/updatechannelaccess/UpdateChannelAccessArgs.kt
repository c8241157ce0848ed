package com.dorrotra.android.ui.home.conversations.details.updatechannelaccess

import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType

/** The channel (its id as a string) whose access is changed, with its access and add permission as they are. */
data class UpdateChannelAccessArgs(
    val conversationId: String,
    val accessType: ChannelAccessType,
    val permissionType: ChannelAddPermissionType
)
