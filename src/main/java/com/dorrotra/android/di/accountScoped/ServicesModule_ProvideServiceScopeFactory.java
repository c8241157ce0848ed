/*
 * Builds the ServiceScope that the service use-case factories in this package consume, from the
 * current account's QualifiedID and the CoreLogic instance. Both come from providers only when
 * get() runs, and ServicesModule.provideServiceScope joins them into the scope.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.service.ServiceScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideServiceScopeFactory implements Factory<ServiceScope> {
  private final ServicesModule module;

  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * The constructor only stores the two providers; neither one is read until get() is called.
   */
  public ServicesModule_ProvideServiceScopeFactory(ServicesModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.currentAccountProvider = currentAccountProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * Arguments are evaluated left to right, so the account is read before CoreLogic on every call,
   * and a new provideServiceScope call happens each time.
   */
  @Override
  public ServiceScope get() {
    return provideServiceScope(module, currentAccountProvider.get(), coreLogicProvider.get());
  }

  public static ServicesModule_ProvideServiceScopeFactory create(ServicesModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    return new ServicesModule_ProvideServiceScopeFactory(module, currentAccountProvider, coreLogicProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static ServiceScope provideServiceScope(ServicesModule instance, QualifiedID currentAccount,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceScope(currentAccount, coreLogic));
  }
}
