/*
 * Builds a FetchConversationMLSVerificationStatusUseCase for the current account. get() draws a
 * CoreLogic and the account's QualifiedID from the stored providers and hands them to
 * UseCaseModule.provideFetchConversationMLSVerificationStatusUseCase. The module instance and both
 * providers are set once in the constructor, and the factory only resolves them when get() runs.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.FetchConversationMLSVerificationStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchConversationMLSVerificationStatusUseCaseFactory implements Factory<FetchConversationMLSVerificationStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideFetchConversationMLSVerificationStatusUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public FetchConversationMLSVerificationStatusUseCase get() {
    // No instance is retained, so each get() pulls both values and invokes the module method
    // again.
    return provideFetchConversationMLSVerificationStatusUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideFetchConversationMLSVerificationStatusUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideFetchConversationMLSVerificationStatusUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static FetchConversationMLSVerificationStatusUseCase provideFetchConversationMLSVerificationStatusUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null use case from the module triggers a NullPointerException here, so consumers never get
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchConversationMLSVerificationStatusUseCase(coreLogic, currentAccount));
  }
}
