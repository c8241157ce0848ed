package com.dorrotra.kalium.logic.feature.channels

import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase

class ChannelsScope internal constructor() {
    val observeChannelsCreationPermission: ObserveChannelsCreationPermissionUseCase get() = ObserveChannelsCreationPermissionUseCase()
    val updateChannelAddPermission: UpdateChannelAddPermissionUseCase get() = UpdateChannelAddPermissionUseCase()
}
