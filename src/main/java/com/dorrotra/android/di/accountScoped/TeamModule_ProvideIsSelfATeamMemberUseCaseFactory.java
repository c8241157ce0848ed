/*
 * Supplies an IsSelfATeamMemberUseCase by passing the TeamScope from its provider to
 * TeamModule.provideIsSelfATeamMemberUseCase. The instance and static entry points share that
 * module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.team.TeamScope;
import com.dorrotra.kalium.logic.feature.user.IsSelfATeamMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideIsSelfATeamMemberUseCaseFactory implements Factory<IsSelfATeamMemberUseCase> {
  private final TeamModule module;

  private final Provider<TeamScope> teamScopeProvider;

  public TeamModule_ProvideIsSelfATeamMemberUseCaseFactory(TeamModule module,
      Provider<TeamScope> teamScopeProvider) {
    this.module = module;
    this.teamScopeProvider = teamScopeProvider;
  }

  /**
   * The scope is fetched anew from teamScopeProvider on each call, and the module method runs each
   * time.
   */
  @Override
  public IsSelfATeamMemberUseCase get() {
    return provideIsSelfATeamMemberUseCase(module, teamScopeProvider.get());
  }

  public static TeamModule_ProvideIsSelfATeamMemberUseCaseFactory create(TeamModule module,
      Provider<TeamScope> teamScopeProvider) {
    return new TeamModule_ProvideIsSelfATeamMemberUseCaseFactory(module, teamScopeProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException instead of returning a null use case.
   */
  public static IsSelfATeamMemberUseCase provideIsSelfATeamMemberUseCase(TeamModule instance,
      TeamScope teamScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsSelfATeamMemberUseCase(teamScope));
  }
}
