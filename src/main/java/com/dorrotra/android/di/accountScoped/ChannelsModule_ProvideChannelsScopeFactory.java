/*
 * Builds a ChannelsScope from two inputs, the CoreLogic and the current account's QualifiedID,
 * each taken from its own provider on every get(). The resulting scope is what channel use case
 * factories, such as the creation-permission and add-permission ones, take through their
 * channelsScopeProvider.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.channels.ChannelsScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChannelsModule_ProvideChannelsScopeFactory implements Factory<ChannelsScope> {
  private final ChannelsModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Supplies the QualifiedID of the active account. Since it is read on each get(), a change of
   * account between calls yields a scope bound to the new one.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public ChannelsModule_ProvideChannelsScopeFactory(ChannelsModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ChannelsScope get() {
    // Arguments are evaluated left to right, so coreLogicProvider is queried before
    // currentAccountProvider, and an exception from the first skips the second.
    return provideChannelsScope(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static ChannelsModule_ProvideChannelsScopeFactory create(ChannelsModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new ChannelsModule_ProvideChannelsScopeFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ChannelsScope provideChannelsScope(ChannelsModule instance, CoreLogic coreLogic,
      QualifiedID qualifiedID) {
    // A null scope from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelsScope(coreLogic, qualifiedID));
  }
}
