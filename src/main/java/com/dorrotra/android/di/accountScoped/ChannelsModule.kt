/*
 * Binds channel-related use cases for ViewModels. The injected QualifiedID picks the session in
 * CoreLogic, provideChannelsScope exposes its channels scope, and the two use-case providers read
 * their objects from it.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.channels.ChannelsScope
import com.dorrotra.kalium.logic.feature.channels.ObserveChannelsCreationPermissionUseCase
import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ChannelsModule {

    @Provides
    fun provideChannelCreationPermissionUseCase(
        channelsScope: ChannelsScope
    ): ObserveChannelsCreationPermissionUseCase =
        channelsScope.observeChannelsCreationPermission

    @Provides
    fun provideChannelsScope(coreLogic: CoreLogic, qualifiedID: QualifiedID): ChannelsScope =
        coreLogic.getSessionScope(qualifiedID).channels

    /**
     * UpdateChannelAddPermissionUseCase comes from a conversation package, but here it is obtained
     * through the channels scope, not through ConversationModule.
     */
    @Provides
    fun provideUpdateChannelAddPermission(channelsScope: ChannelsScope): UpdateChannelAddPermissionUseCase =
        channelsScope.updateChannelAddPermission
}
