/*
 * Builds a GetTeamUrlUseCase on request. get() pulls a CoreLogic and a QualifiedID from their
 * providers and hands them, with the stored module, to provideGetTeamUrlUseCase. That method calls
 * the module and checks the result for null.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetTeamUrlUseCaseFactory implements Factory<GetTeamUrlUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Read on every get(), so a provider that returns a different QualifiedID over time changes the
   * identifier passed for the next use case.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideGetTeamUrlUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * Nothing is memoized; each call builds through the module again.
   */
  @Override
  public GetTeamUrlUseCase get() {
    return provideGetTeamUrlUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideGetTeamUrlUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideGetTeamUrlUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static GetTeamUrlUseCase provideGetTeamUrlUseCase(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTeamUrlUseCase(coreLogic, currentAuthorization));
  }
}
