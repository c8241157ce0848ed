/*
 * Creates the TeamScope that the team use-case factories in this package take as input, from the
 * current account's QualifiedID and the CoreLogic instance. Both are pulled from providers at
 * get() time, and TeamModule.provideTeamScope combines them.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.team.TeamScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideTeamScopeFactory implements Factory<TeamScope> {
  private final TeamModule module;

  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Only the providers are stored here; nothing is read from them until get() runs.
   */
  public TeamModule_ProvideTeamScopeFactory(TeamModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.currentAccountProvider = currentAccountProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * Left-to-right argument evaluation reads currentAccountProvider before coreLogicProvider, and
   * every call asks the module for a scope again.
   */
  @Override
  public TeamScope get() {
    return provideTeamScope(module, currentAccountProvider.get(), coreLogicProvider.get());
  }

  public static TeamModule_ProvideTeamScopeFactory create(TeamModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    return new TeamModule_ProvideTeamScopeFactory(module, currentAccountProvider, coreLogicProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module gives null.
   */
  public static TeamScope provideTeamScope(TeamModule instance, QualifiedID currentAccount,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideTeamScope(currentAccount, coreLogic));
  }
}
