/*
 * Provides an ObserveChannelsCreationPermissionUseCase, drawing it from a ChannelsScope rather
 * than a cells scope. get() resolves the ChannelsScope through its provider, which may itself be
 * the ChannelsScope factory below, then passes it to
 * ChannelsModule.provideChannelCreationPermissionUseCase.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.channels.ChannelsScope;
import com.dorrotra.kalium.logic.feature.channels.ObserveChannelsCreationPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelsModule_ProvideChannelCreationPermissionUseCaseFactory implements Factory<ObserveChannelsCreationPermissionUseCase> {
  private final ChannelsModule module;

  /**
   * Held lazily as a Provider, so the channels scope, and with it the current account lookup
   * behind it, is only resolved when get() runs.
   */
  private final Provider<ChannelsScope> channelsScopeProvider;

  public ChannelsModule_ProvideChannelCreationPermissionUseCaseFactory(ChannelsModule module,
      Provider<ChannelsScope> channelsScopeProvider) {
    this.module = module;
    this.channelsScopeProvider = channelsScopeProvider;
  }

  @Override
  public ObserveChannelsCreationPermissionUseCase get() {
    // The scope is resolved again on each call, and the factory caches nothing.
    return provideChannelCreationPermissionUseCase(module, channelsScopeProvider.get());
  }

  public static ChannelsModule_ProvideChannelCreationPermissionUseCaseFactory create(
      ChannelsModule module, Provider<ChannelsScope> channelsScopeProvider) {
    return new ChannelsModule_ProvideChannelCreationPermissionUseCaseFactory(module, channelsScopeProvider);
  }

  public static ObserveChannelsCreationPermissionUseCase provideChannelCreationPermissionUseCase(
      ChannelsModule instance, ChannelsScope channelsScope) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelCreationPermissionUseCase(channelsScope));
  }
}
