/*
 * Builds DeepLinkProcessor objects for Dagger from three stored providers. Each get() call pulls
 * one AccountSwitchUseCase, one CurrentSessionUseCase and one CoreLogic, then passes them to
 * newInstance, which calls the DeepLinkProcessor constructor. The static create() only wraps the
 * providers in a new factory. newInstance lets a caller that already holds the three values skip
 * the providers.
 */
package com.dorrotra.android.util.deeplink;

import com.dorrotra.android.feature.AccountSwitchUseCase;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkProcessor_Factory implements Factory<DeepLinkProcessor> {
  private final Provider<AccountSwitchUseCase> accountSwitchProvider;

  private final Provider<CurrentSessionUseCase> currentSessionProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public DeepLinkProcessor_Factory(Provider<AccountSwitchUseCase> accountSwitchProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.accountSwitchProvider = accountSwitchProvider;
    this.currentSessionProvider = currentSessionProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public DeepLinkProcessor get() {
    // The providers are read in constructor-parameter order on every call. Whether the values are
    // fresh or shared depends on each provider's binding, not on this factory.
    return newInstance(accountSwitchProvider.get(), currentSessionProvider.get(), coreLogicProvider.get());
  }

  public static DeepLinkProcessor_Factory create(
      Provider<AccountSwitchUseCase> accountSwitchProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<CoreLogic> coreLogicProvider) {
    return new DeepLinkProcessor_Factory(accountSwitchProvider, currentSessionProvider, coreLogicProvider);
  }

  public static DeepLinkProcessor newInstance(AccountSwitchUseCase accountSwitch,
      CurrentSessionUseCase currentSession, CoreLogic coreLogic) {
    return new DeepLinkProcessor(accountSwitch, currentSession, coreLogic);
  }
}
