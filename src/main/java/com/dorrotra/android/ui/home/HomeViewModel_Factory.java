package com.dorrotra.android.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.android.migration.userDatabase.ShouldTriggerMigrationForUserUserCase;
import com.dorrotra.kalium.logic.feature.client.NeedsToRegisterClientUseCase;
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.personaltoteamaccount.CanMigrateFromPersonalToTeamUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomeViewModel from eight providers, including the SavedStateHandle. The factory holds
 * only providers, never resolved values.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Hilt binds SavedStateHandle per ViewModel, so it must come from this provider inside get() and
   * never be cached in the factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<UserDataStore> dataStoreProvider;

  private final Provider<ObserveSelfUserUseCase> observeSelfProvider;

  private final Provider<NeedsToRegisterClientUseCase> needsToRegisterClientProvider;

  private final Provider<CanMigrateFromPersonalToTeamUseCase> canMigrateFromPersonalToTeamProvider;

  private final Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStatusForSelfUserProvider;

  private final Provider<ShouldTriggerMigrationForUserUserCase> shouldTriggerMigrationForUserProvider;

  /**
   * Stores the providers without resolving them, so the self-user, legal-hold and migration use
   * cases are not created until get().
   */
  public HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<UserDataStore> dataStoreProvider,
      Provider<ObserveSelfUserUseCase> observeSelfProvider,
      Provider<NeedsToRegisterClientUseCase> needsToRegisterClientProvider,
      Provider<CanMigrateFromPersonalToTeamUseCase> canMigrateFromPersonalToTeamProvider,
      Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStatusForSelfUserProvider,
      Provider<ShouldTriggerMigrationForUserUserCase> shouldTriggerMigrationForUserProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.observeSelfProvider = observeSelfProvider;
    this.needsToRegisterClientProvider = needsToRegisterClientProvider;
    this.canMigrateFromPersonalToTeamProvider = canMigrateFromPersonalToTeamProvider;
    this.observeLegalHoldStatusForSelfUserProvider = observeLegalHoldStatusForSelfUserProvider;
    this.shouldTriggerMigrationForUserProvider = shouldTriggerMigrationForUserProvider;
  }

  /**
   * Each call resolves all eight providers and builds a new HomeViewModel with its own
   * SavedStateHandle.
   */
  @Override
  public HomeViewModel get() {
    // Arguments are positional. Provider field names differ from the newInstance parameter names,
    // for example observeSelfProvider feeds observeSelfUserUseCase, so only the order links them.
    return newInstance(savedStateHandleProvider.get(), globalDataStoreProvider.get(), dataStoreProvider.get(), observeSelfProvider.get(), needsToRegisterClientProvider.get(), canMigrateFromPersonalToTeamProvider.get(), observeLegalHoldStatusForSelfUserProvider.get(), shouldTriggerMigrationForUserProvider.get());
  }

  /**
   * Static entry point that wraps the same eight providers in a new factory without caching.
   */
  public static HomeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<UserDataStore> dataStoreProvider,
      Provider<ObserveSelfUserUseCase> observeSelfProvider,
      Provider<NeedsToRegisterClientUseCase> needsToRegisterClientProvider,
      Provider<CanMigrateFromPersonalToTeamUseCase> canMigrateFromPersonalToTeamProvider,
      Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStatusForSelfUserProvider,
      Provider<ShouldTriggerMigrationForUserUserCase> shouldTriggerMigrationForUserProvider) {
    return new HomeViewModel_Factory(savedStateHandleProvider, globalDataStoreProvider, dataStoreProvider, observeSelfProvider, needsToRegisterClientProvider, canMigrateFromPersonalToTeamProvider, observeLegalHoldStatusForSelfUserProvider, shouldTriggerMigrationForUserProvider);
  }

  /**
   * Direct constructor call. Its parameter order is what get() must follow, with the
   * SavedStateHandle first and ShouldTriggerMigrationForUserUserCase last.
   */
  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      GlobalDataStore globalDataStore, UserDataStore dataStore,
      ObserveSelfUserUseCase observeSelfUserUseCase,
      NeedsToRegisterClientUseCase needsToRegisterClientUseCase,
      CanMigrateFromPersonalToTeamUseCase canMigrateFromPersonalToTeamUseCase,
      ObserveLegalHoldStateForSelfUserUseCase observeLegalHoldStatusForSelfUserUseCase,
      ShouldTriggerMigrationForUserUserCase shouldTriggerMigrationForUserUseCase) {
    return new HomeViewModel(savedStateHandle, globalDataStore, dataStore, observeSelfUserUseCase, needsToRegisterClientUseCase, canMigrateFromPersonalToTeamUseCase, observeLegalHoldStatusForSelfUserUseCase, shouldTriggerMigrationForUserUseCase);
  }
}
