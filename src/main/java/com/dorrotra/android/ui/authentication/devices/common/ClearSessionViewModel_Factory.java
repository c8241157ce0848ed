/*
 * Builds ClearSessionViewModel instances for Dagger from four providers: current session, session
 * deletion, account switching and logout. The providers are stored when the factory is built, but
 * none is read until get() runs, so building the factory creates no dependency. Each get()
 * resolves all four providers and passes the results to newInstance, which calls the view model's
 * constructor. Callers that already hold the four use cases can call newInstance directly and skip
 * the providers.
 */
package com.dorrotra.android.ui.authentication.devices.common;

import com.dorrotra.android.feature.AccountSwitchUseCase;
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearSessionViewModel_Factory implements Factory<ClearSessionViewModel> {
  /**
   * The provider fields are final and are set once in the constructor; they are read only inside
   * get().
   */
  private final Provider<CurrentSessionUseCase> currentSessionProvider;

  private final Provider<DeleteSessionUseCase> deleteSessionProvider;

  private final Provider<AccountSwitchUseCase> switchAccountProvider;

  private final Provider<LogoutUseCase> logoutProvider;

  public ClearSessionViewModel_Factory(
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<DeleteSessionUseCase> deleteSessionProvider,
      Provider<AccountSwitchUseCase> switchAccountProvider,
      Provider<LogoutUseCase> logoutProvider) {
    this.currentSessionProvider = currentSessionProvider;
    this.deleteSessionProvider = deleteSessionProvider;
    this.switchAccountProvider = switchAccountProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public ClearSessionViewModel get() {
    // Every call asks each provider again, so whether the use cases are shared or fresh depends on
    // each provider's own scoping, not on this factory. A provider that throws ends the call
    // before the later providers are asked, and no view model is built.
    return newInstance(currentSessionProvider.get(), deleteSessionProvider.get(), switchAccountProvider.get(), logoutProvider.get());
  }

  public static ClearSessionViewModel_Factory create(
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<DeleteSessionUseCase> deleteSessionProvider,
      Provider<AccountSwitchUseCase> switchAccountProvider,
      Provider<LogoutUseCase> logoutProvider) {
    return new ClearSessionViewModel_Factory(currentSessionProvider, deleteSessionProvider, switchAccountProvider, logoutProvider);
  }

  public static ClearSessionViewModel newInstance(CurrentSessionUseCase currentSession,
      DeleteSessionUseCase deleteSession, AccountSwitchUseCase switchAccount, LogoutUseCase logout) {
    return new ClearSessionViewModel(currentSession, deleteSession, switchAccount, logout);
  }
}
