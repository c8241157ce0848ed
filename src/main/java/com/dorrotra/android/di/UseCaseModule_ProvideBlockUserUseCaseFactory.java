/*
 * Yields a BlockUserUseCase tied to the current account. get() reads a CoreLogic and the account's
 * QualifiedID from their providers, then calls UseCaseModule.provideBlockUserUseCase with both
 * through the static helper. The helper can also be called directly with ready values, skipping
 * the providers.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideBlockUserUseCaseFactory implements Factory<BlockUserUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideBlockUserUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public BlockUserUseCase get() {
    // CoreLogic is read before the account ID, and both are read again on every call.
    return provideBlockUserUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideBlockUserUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideBlockUserUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static BlockUserUseCase provideBlockUserUseCase(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null result from the module is stopped here with a NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockUserUseCase(coreLogic, currentAccount));
  }
}
