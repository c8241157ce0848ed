package com.dorrotra.kalium.logic.feature.channels

import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase
import com.dorrotra.kalium.logic.feature.user.UserScope

class ChannelsScope internal constructor(private val users: UserScope) {
    val observeChannelsCreationPermission: ObserveChannelsCreationPermissionUseCase get() = ObserveChannelsCreationPermissionUseCase(users.observeSelfUser)
    val updateChannelAddPermission: UpdateChannelAddPermissionUseCase get() = UpdateChannelAddPermissionUseCase()
}
