/*
 * Supplies InitialSyncViewModel instances to Dagger from four providers: a sync-state use case, a
 * user data store provider, a QualifiedID and a dispatcher provider. The constructor and create()
 * only store the providers. get() resolves each provider at call time and hands the results to
 * newInstance, which passes them to the view model constructor in the same order.
 */
package com.dorrotra.android.ui.initialsync;

import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialSyncViewModel_Factory implements Factory<InitialSyncViewModel> {
  private final Provider<ObserveSyncStateUseCase> observeSyncStateProvider;

  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  /**
   * Yields the QualifiedID that the view model receives as userId.
   */
  private final Provider<QualifiedID> userIdProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public InitialSyncViewModel_Factory(Provider<ObserveSyncStateUseCase> observeSyncStateProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider, Provider<QualifiedID> userIdProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.observeSyncStateProvider = observeSyncStateProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.userIdProvider = userIdProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InitialSyncViewModel get() {
    // Arguments are evaluated left to right, so observeSyncStateProvider is asked first. This
    // factory keeps no values from earlier calls, and each get() asks every provider again.
    return newInstance(observeSyncStateProvider.get(), userDataStoreProvider.get(), userIdProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the public constructor; it stores the providers and resolves none of them.
   */
  public static InitialSyncViewModel_Factory create(
      Provider<ObserveSyncStateUseCase> observeSyncStateProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider, Provider<QualifiedID> userIdProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new InitialSyncViewModel_Factory(observeSyncStateProvider, userDataStoreProvider, userIdProvider, dispatchersProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding instances rather than providers
   * can build the view model directly.
   */
  public static InitialSyncViewModel newInstance(ObserveSyncStateUseCase observeSyncState,
      UserDataStoreProvider userDataStoreProvider, QualifiedID userId,
      DispatcherProvider dispatchers) {
    return new InitialSyncViewModel(observeSyncState, userDataStoreProvider, userId, dispatchers);
  }
}
