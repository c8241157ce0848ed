/*
 * Supplies the NetworkStateObserver that CoreLogicModule derives from CoreLogic. The factory keeps
 * the module object and a CoreLogic Provider, and resolves CoreLogic each time get() runs.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.network.NetworkStateObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideNetworkStateObserverFactory implements Factory<NetworkStateObserver> {
  private final CoreLogicModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public CoreLogicModule_ProvideNetworkStateObserverFactory(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public NetworkStateObserver get() {
    return provideNetworkStateObserver(module, coreLogicProvider.get());
  }

  public static CoreLogicModule_ProvideNetworkStateObserverFactory create(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    // create() builds a new factory on every call, since it captures the given module and
    // provider.
    return new CoreLogicModule_ProvideNetworkStateObserverFactory(module, coreLogicProvider);
  }

  public static NetworkStateObserver provideNetworkStateObserver(CoreLogicModule instance,
      CoreLogic coreLogic) {
    // A null observer from the module triggers NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateObserver(coreLogic));
  }
}
