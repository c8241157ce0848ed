/*
 * Hands out a GetUpdatedSelfTeamUseCase, built by TeamModule.provideGetUpdatedSelfTeamUseCase from
 * the TeamScope its provider yields. get() and the static helper run the same module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase;
import com.dorrotra.kalium.logic.feature.team.TeamScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideGetUpdatedSelfTeamUseCaseFactory implements Factory<GetUpdatedSelfTeamUseCase> {
  private final TeamModule module;

  private final Provider<TeamScope> teamScopeProvider;

  public TeamModule_ProvideGetUpdatedSelfTeamUseCaseFactory(TeamModule module,
      Provider<TeamScope> teamScopeProvider) {
    this.module = module;
    this.teamScopeProvider = teamScopeProvider;
  }

  /**
   * No result is kept, so repeated calls re-read teamScopeProvider and enter the module again.
   */
  @Override
  public GetUpdatedSelfTeamUseCase get() {
    return provideGetUpdatedSelfTeamUseCase(module, teamScopeProvider.get());
  }

  public static TeamModule_ProvideGetUpdatedSelfTeamUseCaseFactory create(TeamModule module,
      Provider<TeamScope> teamScopeProvider) {
    return new TeamModule_ProvideGetUpdatedSelfTeamUseCaseFactory(module, teamScopeProvider);
  }

  /**
   * Callable with a module and scope already in hand; a null module result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static GetUpdatedSelfTeamUseCase provideGetUpdatedSelfTeamUseCase(TeamModule instance,
      TeamScope teamScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUpdatedSelfTeamUseCase(teamScope));
  }
}
