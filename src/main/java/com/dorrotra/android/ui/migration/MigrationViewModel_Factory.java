/*
 * Builds MigrationViewModel instances for injection from four providers: the current session use
 * case, WorkManager, a SavedStateHandle and the migration manager. get() resolves all four when it
 * is called and passes them through newInstance to the constructor. create() wraps the providers
 * in a new factory.
 */
package com.dorrotra.android.ui.migration;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.dorrotra.android.migration.MigrationManager;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  private final Provider<CurrentSessionUseCase> getCurrentSessionProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * This provider is resolved on each get(), so each view model built here receives whatever
   * handle the provider returns at that moment, not one captured when the factory was constructed.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  public MigrationViewModel_Factory(Provider<CurrentSessionUseCase> getCurrentSessionProvider,
      Provider<WorkManager> workManagerProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    this.getCurrentSessionProvider = getCurrentSessionProvider;
    this.workManagerProvider = workManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  @Override
  public MigrationViewModel get() {
    return newInstance(getCurrentSessionProvider.get(), workManagerProvider.get(), savedStateHandleProvider.get(), migrationManagerProvider.get());
  }

  public static MigrationViewModel_Factory create(
      Provider<CurrentSessionUseCase> getCurrentSessionProvider,
      Provider<WorkManager> workManagerProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    return new MigrationViewModel_Factory(getCurrentSessionProvider, workManagerProvider, savedStateHandleProvider, migrationManagerProvider);
  }

  /**
   * The arguments must stay in the constructor's order. Callers that already hold the dependencies
   * can call this directly and skip the providers.
   */
  public static MigrationViewModel newInstance(CurrentSessionUseCase getCurrentSession,
      WorkManager workManager, SavedStateHandle savedStateHandle, MigrationManager migrationManager) {
    return new MigrationViewModel(getCurrentSession, workManager, savedStateHandle, migrationManager);
  }
}
