/*
 * Supplies an ObserveFileSharingStatusUseCase for the current account by passing a CoreLogic and
 * the account's QualifiedID from their providers to
 * UseCaseModule.provideFileSharingStatusFlowUseCase. The factory and method names say
 * FileSharingStatusFlow while the returned type is ObserveFileSharingStatusUseCase.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.ObserveFileSharingStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFileSharingStatusFlowUseCaseFactory implements Factory<ObserveFileSharingStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideFileSharingStatusFlowUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveFileSharingStatusUseCase get() {
    // CoreLogic is read before the account ID, and both providers are consulted on every call.
    return provideFileSharingStatusFlowUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideFileSharingStatusFlowUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideFileSharingStatusFlowUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveFileSharingStatusUseCase provideFileSharingStatusFlowUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileSharingStatusFlowUseCase(coreLogic, currentAccount));
  }
}
