/*
 * Assembles NetworkSettingsViewModel for Dagger from three use cases: persisting the websocket
 * connection status, observing that status, and reading the current session. The constructor keeps
 * one Provider per dependency. get() resolves all three and passes them, in that order, to
 * newInstance, which calls the view model constructor directly.
 */
package com.dorrotra.android.ui.home.settings.appsettings.networkSettings;

import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.ObservePersistentWebSocketConnectionStatusUseCase;
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.PersistPersistentWebSocketConnectionStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSettingsViewModel_Factory implements Factory<NetworkSettingsViewModel> {
  /**
   * Providers are held instead of resolved values, so no use case is obtained until get() runs.
   */
  private final Provider<PersistPersistentWebSocketConnectionStatusUseCase> persistPersistentWebSocketConnectionStatusProvider;

  private final Provider<ObservePersistentWebSocketConnectionStatusUseCase> observePersistentWebSocketConnectionStatusProvider;

  private final Provider<CurrentSessionUseCase> currentSessionProvider;

  public NetworkSettingsViewModel_Factory(
      Provider<PersistPersistentWebSocketConnectionStatusUseCase> persistPersistentWebSocketConnectionStatusProvider,
      Provider<ObservePersistentWebSocketConnectionStatusUseCase> observePersistentWebSocketConnectionStatusProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider) {
    this.persistPersistentWebSocketConnectionStatusProvider = persistPersistentWebSocketConnectionStatusProvider;
    this.observePersistentWebSocketConnectionStatusProvider = observePersistentWebSocketConnectionStatusProvider;
    this.currentSessionProvider = currentSessionProvider;
  }

  @Override
  public NetworkSettingsViewModel get() {
    // All three providers are queried again on every call. Whether the use cases are shared or
    // freshly built depends on the providers' own scoping, not on this factory.
    return newInstance(persistPersistentWebSocketConnectionStatusProvider.get(), observePersistentWebSocketConnectionStatusProvider.get(), currentSessionProvider.get());
  }

  /**
   * Static counterpart to the constructor. It does no checks, so a null provider only fails with a
   * NullPointerException when get() is later called.
   */
  public static NetworkSettingsViewModel_Factory create(
      Provider<PersistPersistentWebSocketConnectionStatusUseCase> persistPersistentWebSocketConnectionStatusProvider,
      Provider<ObservePersistentWebSocketConnectionStatusUseCase> observePersistentWebSocketConnectionStatusProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider) {
    return new NetworkSettingsViewModel_Factory(persistPersistentWebSocketConnectionStatusProvider, observePersistentWebSocketConnectionStatusProvider, currentSessionProvider);
  }

  /**
   * Lets a caller that already holds the three use cases build the view model without providers.
   * The argument order must match the view model constructor.
   */
  public static NetworkSettingsViewModel newInstance(
      PersistPersistentWebSocketConnectionStatusUseCase persistPersistentWebSocketConnectionStatusUseCase,
      ObservePersistentWebSocketConnectionStatusUseCase observePersistentWebSocketConnectionStatusUseCase,
      CurrentSessionUseCase currentSessionUseCase) {
    return new NetworkSettingsViewModel(persistPersistentWebSocketConnectionStatusUseCase, observePersistentWebSocketConnectionStatusUseCase, currentSessionUseCase);
  }
}
