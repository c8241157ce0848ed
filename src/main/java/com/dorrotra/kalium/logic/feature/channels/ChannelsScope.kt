/*
 * Hands out the channel use cases, each built from the scope's user scope, conversation queries
 * and settings API, with a fresh instance on every property read.
 */
package com.dorrotra.kalium.logic.feature.channels

import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase
import com.dorrotra.kalium.logic.feature.user.UserScope
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.persistence.ConversationsQueries

class ChannelsScope internal constructor(
    private val users: UserScope,
    private val conversationsQueries: ConversationsQueries,
    private val settingsApi: ConversationSettingsApi
) {
    /**
     * Gives the use case the user scope's observeSelfUser as read at that moment, so a team check
     * follows the self user.
     */
    val observeChannelsCreationPermission: ObserveChannelsCreationPermissionUseCase get() = ObserveChannelsCreationPermissionUseCase(users.observeSelfUser)
    val updateChannelAddPermission: UpdateChannelAddPermissionUseCase get() = UpdateChannelAddPermissionUseCase(settingsApi, conversationsQueries)
}
