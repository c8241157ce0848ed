package com.dorrotra.android.ui.home.newconversation.channelaccess

/** Who can find and join a channel. */
enum class ChannelAccessType { PUBLIC, PRIVATE }

/** Who can add members to a channel. */
enum class ChannelAddPermissionType { ADMINS, EVERYONE }
