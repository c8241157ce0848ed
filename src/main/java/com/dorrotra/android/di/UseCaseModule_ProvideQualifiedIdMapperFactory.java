/*
 * Provides a QualifiedIdMapper rather than a use case, yet follows the same route. get() fetches a
 * CoreLogic and the current account's QualifiedID, the module builds the mapper from them, and a
 * null result is rejected.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideQualifiedIdMapperFactory implements Factory<QualifiedIdMapper> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Each get() reads this provider again, so the module receives the QualifiedID current at that
   * moment.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideQualifiedIdMapperFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public QualifiedIdMapper get() {
    return provideQualifiedIdMapper(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideQualifiedIdMapperFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideQualifiedIdMapperFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static QualifiedIdMapper provideQualifiedIdMapper(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAccount) {
    // This method is static so the same module call and null check can be used without a factory
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.provideQualifiedIdMapper(coreLogic, currentAccount));
  }
}
