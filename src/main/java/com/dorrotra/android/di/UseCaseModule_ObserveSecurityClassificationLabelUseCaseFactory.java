/*
 * Produces an ObserveSecurityClassificationLabelUseCase for the current account. get() pulls a
 * CoreLogic and the account's QualifiedID from the stored providers and forwards them to
 * UseCaseModule.observeSecurityClassificationLabelUseCase through the static helper. Because
 * create() only wraps the constructor, the module instance and providers must be ready before the
 * factory is built, but they are not read until get() runs.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.conversation.ObserveSecurityClassificationLabelUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ObserveSecurityClassificationLabelUseCaseFactory implements Factory<ObserveSecurityClassificationLabelUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ObserveSecurityClassificationLabelUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveSecurityClassificationLabelUseCase get() {
    // Nothing is memoised, so two get() calls mean two provider reads and two module calls.
    return observeSecurityClassificationLabelUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ObserveSecurityClassificationLabelUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ObserveSecurityClassificationLabelUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveSecurityClassificationLabelUseCase observeSecurityClassificationLabelUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null use case from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.observeSecurityClassificationLabelUseCase(coreLogic, currentAccount));
  }
}
