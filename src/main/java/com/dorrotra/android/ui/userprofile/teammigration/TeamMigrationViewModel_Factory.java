/*
 * Builds TeamMigrationViewModel instances for Dagger from five providers: analytics, the
 * personal-to-team migration use case, the self-user observer, the user data store and the team
 * URL lookup. The providers are stored at construction. Each get call reads each provider once and
 * passes the values to newInstance, so every call returns a new view model.
 */
package com.dorrotra.android.ui.userprofile.teammigration;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager;
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than resolved objects, so nothing is created until get is called.
 */
public final class TeamMigrationViewModel_Factory implements Factory<TeamMigrationViewModel> {
  private final Provider<AnonymousAnalyticsManager> anonymousAnalyticsManagerProvider;

  private final Provider<MigrateFromPersonalToTeamUseCase> migrateFromPersonalToTeamProvider;

  private final Provider<ObserveSelfUserUseCase> observeSelfUserProvider;

  private final Provider<UserDataStore> dataStoreProvider;

  private final Provider<GetTeamUrlUseCase> getTeamUrlProvider;

  public TeamMigrationViewModel_Factory(
      Provider<AnonymousAnalyticsManager> anonymousAnalyticsManagerProvider,
      Provider<MigrateFromPersonalToTeamUseCase> migrateFromPersonalToTeamProvider,
      Provider<ObserveSelfUserUseCase> observeSelfUserProvider,
      Provider<UserDataStore> dataStoreProvider, Provider<GetTeamUrlUseCase> getTeamUrlProvider) {
    this.anonymousAnalyticsManagerProvider = anonymousAnalyticsManagerProvider;
    this.migrateFromPersonalToTeamProvider = migrateFromPersonalToTeamProvider;
    this.observeSelfUserProvider = observeSelfUserProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.getTeamUrlProvider = getTeamUrlProvider;
  }

  @Override
  public TeamMigrationViewModel get() {
    // Reads the providers in the order of newInstance's parameters. If one of them throws, the
    // view model is not created.
    return newInstance(anonymousAnalyticsManagerProvider.get(), migrateFromPersonalToTeamProvider.get(), observeSelfUserProvider.get(), dataStoreProvider.get(), getTeamUrlProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on each call, because it captures
   * the given providers.
   */
  public static TeamMigrationViewModel_Factory create(
      Provider<AnonymousAnalyticsManager> anonymousAnalyticsManagerProvider,
      Provider<MigrateFromPersonalToTeamUseCase> migrateFromPersonalToTeamProvider,
      Provider<ObserveSelfUserUseCase> observeSelfUserProvider,
      Provider<UserDataStore> dataStoreProvider, Provider<GetTeamUrlUseCase> getTeamUrlProvider) {
    return new TeamMigrationViewModel_Factory(anonymousAnalyticsManagerProvider, migrateFromPersonalToTeamProvider, observeSelfUserProvider, dataStoreProvider, getTeamUrlProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, passing them
   * through unchanged and in the same order.
   */
  public static TeamMigrationViewModel newInstance(AnonymousAnalyticsManager anonymousAnalyticsManager,
      MigrateFromPersonalToTeamUseCase migrateFromPersonalToTeam,
      ObserveSelfUserUseCase observeSelfUser, UserDataStore dataStore,
      GetTeamUrlUseCase getTeamUrl) {
    return new TeamMigrationViewModel(anonymousAnalyticsManager, migrateFromPersonalToTeam, observeSelfUser, dataStore, getTeamUrl);
  }
}
