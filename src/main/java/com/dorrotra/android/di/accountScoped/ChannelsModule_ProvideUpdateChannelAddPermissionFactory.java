/*
 * Yields an UpdateChannelAddPermissionUseCase by resolving a ChannelsScope and handing it to
 * ChannelsModule.provideUpdateChannelAddPermission. Like its sibling channel factories, it depends
 * on the scope only through a Provider, so scope construction is deferred until the first get().
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.channels.ChannelsScope;
import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelsModule_ProvideUpdateChannelAddPermissionFactory implements Factory<UpdateChannelAddPermissionUseCase> {
  private final ChannelsModule module;

  private final Provider<ChannelsScope> channelsScopeProvider;

  public ChannelsModule_ProvideUpdateChannelAddPermissionFactory(ChannelsModule module,
      Provider<ChannelsScope> channelsScopeProvider) {
    this.module = module;
    this.channelsScopeProvider = channelsScopeProvider;
  }

  @Override
  public UpdateChannelAddPermissionUseCase get() {
    // Re-resolves the channels scope on every call, so whether two use cases share a scope depends
    // on how that binding is scoped.
    return provideUpdateChannelAddPermission(module, channelsScopeProvider.get());
  }

  public static ChannelsModule_ProvideUpdateChannelAddPermissionFactory create(
      ChannelsModule module, Provider<ChannelsScope> channelsScopeProvider) {
    return new ChannelsModule_ProvideUpdateChannelAddPermissionFactory(module, channelsScopeProvider);
  }

  public static UpdateChannelAddPermissionUseCase provideUpdateChannelAddPermission(
      ChannelsModule instance, ChannelsScope channelsScope) {
    // Surfaces a null module result as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateChannelAddPermission(channelsScope));
  }
}
