/*
 * Provides an UnblockUserUseCase. get() resolves a CoreLogic and the current account's QualifiedID
 * and passes them, with the stored UseCaseModule, to the static provide method. That method calls
 * the module and throws NullPointerException on a null result.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUnblockUserUseCaseFactory implements Factory<UnblockUserUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Supplies the QualifiedID of the current account, fetched lazily on every get().
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideUnblockUserUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public UnblockUserUseCase get() {
    // Each call makes a new module call; this class never reuses an earlier result.
    return provideUnblockUserUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Forwards to the constructor with no added checks.
   */
  public static UseCaseModule_ProvideUnblockUserUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideUnblockUserUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static UnblockUserUseCase provideUnblockUserUseCase(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAccount) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnblockUserUseCase(coreLogic, currentAccount));
  }
}
