/*
 * Supplies a FederatedIdMapper bound to the current account. get() fetches a CoreLogic and the
 * account's QualifiedID from their providers and passes both to
 * UseCaseModule.provideFederatedIdMapper through the static helper. create() only wraps the
 * constructor and resolves nothing.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.FederatedIdMapper;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFederatedIdMapperFactory implements Factory<FederatedIdMapper> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideFederatedIdMapperFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public FederatedIdMapper get() {
    // Arguments are evaluated left to right, so CoreLogic is read before the account ID, and both
    // are read again on every call.
    return provideFederatedIdMapper(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideFederatedIdMapperFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideFederatedIdMapperFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static FederatedIdMapper provideFederatedIdMapper(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAccount) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideFederatedIdMapper(coreLogic, currentAccount));
  }
}
