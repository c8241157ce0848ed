/*
 * Supplies Dagger with an ObserveOtherUserSecurityClassificationLabelUseCase. The module's
 * provideGetOtherUserSecurityClassificationLabelUseCase builds it from a CoreLogic and a
 * QualifiedID that get() reads from their providers on each call.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.conversation.ObserveOtherUserSecurityClassificationLabelUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetOtherUserSecurityClassificationLabelUseCaseFactory implements Factory<ObserveOtherUserSecurityClassificationLabelUseCase> {
  /**
   * Module instance whose provider method does the actual construction. The factory adds only the
   * provider lookups and the null check.
   */
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideGetOtherUserSecurityClassificationLabelUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * Each call repeats the provider lookups and the module call. Repeated calls may therefore yield
   * distinct use case objects unless the module returns a shared one.
   */
  @Override
  public ObserveOtherUserSecurityClassificationLabelUseCase get() {
    return provideGetOtherUserSecurityClassificationLabelUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideGetOtherUserSecurityClassificationLabelUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideGetOtherUserSecurityClassificationLabelUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Usable without a factory when the caller already holds the CoreLogic and QualifiedID. A null
   * result from the module raises NullPointerException.
   */
  public static ObserveOtherUserSecurityClassificationLabelUseCase provideGetOtherUserSecurityClassificationLabelUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetOtherUserSecurityClassificationLabelUseCase(coreLogic, currentAuthorization));
  }
}
