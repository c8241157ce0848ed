/*
 * Creates a CheckCrlRevocationListUseCase for the current account. get() pulls a CoreLogic and the
 * account's QualifiedID from the stored providers and forwards them to
 * UseCaseModule.provideCheckCrlRevocationListUseCase. The providers are kept unresolved until
 * get(), so building the factory with create() does not touch CoreLogic or the account.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.e2ei.CheckCrlRevocationListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCheckCrlRevocationListUseCaseFactory implements Factory<CheckCrlRevocationListUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideCheckCrlRevocationListUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public CheckCrlRevocationListUseCase get() {
    // Each call reads both providers again, so no instance is shared between calls by this class.
    return provideCheckCrlRevocationListUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideCheckCrlRevocationListUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideCheckCrlRevocationListUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static CheckCrlRevocationListUseCase provideCheckCrlRevocationListUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing out null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckCrlRevocationListUseCase(coreLogic, currentAccount));
  }
}
