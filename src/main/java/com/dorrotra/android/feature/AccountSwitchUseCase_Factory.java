/*
 * Supplies AccountSwitchUseCase objects through Dagger's Factory interface by holding one
 * javax.inject Provider for each constructor dependency and resolving them only when an instance
 * is asked for. The create method wraps the five providers in a factory, and get pulls a value
 * from each provider at call time. newInstance then does the actual construction from those
 * resolved values. The factory keeps no instance of its own, so every get call builds a new use
 * case.
 */
package com.dorrotra.android.feature;

import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase;
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase;
import com.dorrotra.kalium.logic.feature.session.UpdateCurrentSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AccountSwitchUseCase_Factory implements Factory<AccountSwitchUseCase> {
  private final Provider<UpdateCurrentSessionUseCase> updateCurrentSessionProvider;

  private final Provider<GetSessionsUseCase> getSessionsProvider;

  private final Provider<CurrentSessionUseCase> getCurrentSessionProvider;

  private final Provider<DeleteSessionUseCase> deleteSessionProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not require any
   * dependency to be available yet.
   */
  public AccountSwitchUseCase_Factory(Provider<UpdateCurrentSessionUseCase> updateCurrentSessionProvider,
      Provider<GetSessionsUseCase> getSessionsProvider,
      Provider<CurrentSessionUseCase> getCurrentSessionProvider,
      Provider<DeleteSessionUseCase> deleteSessionProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.updateCurrentSessionProvider = updateCurrentSessionProvider;
    this.getSessionsProvider = getSessionsProvider;
    this.getCurrentSessionProvider = getCurrentSessionProvider;
    this.deleteSessionProvider = deleteSessionProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AccountSwitchUseCase get() {
    // Calls each provider exactly once, in the same order as the constructor parameters, and hands
    // the results straight to newInstance. A provider that throws passes its exception up to the
    // caller, and no value is checked for null here.
    return newInstance(updateCurrentSessionProvider.get(), getSessionsProvider.get(), getCurrentSessionProvider.get(), deleteSessionProvider.get(), coroutineScopeProvider.get());
  }

  public static AccountSwitchUseCase_Factory create(
      Provider<UpdateCurrentSessionUseCase> updateCurrentSessionProvider,
      Provider<GetSessionsUseCase> getSessionsProvider,
      Provider<CurrentSessionUseCase> getCurrentSessionProvider,
      Provider<DeleteSessionUseCase> deleteSessionProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Returns a new factory on every call rather than a shared one, because each factory is bound
    // to the providers it was given.
    return new AccountSwitchUseCase_Factory(updateCurrentSessionProvider, getSessionsProvider, getCurrentSessionProvider, deleteSessionProvider, coroutineScopeProvider);
  }

  public static AccountSwitchUseCase newInstance(UpdateCurrentSessionUseCase updateCurrentSession,
      GetSessionsUseCase getSessions, CurrentSessionUseCase getCurrentSession,
      DeleteSessionUseCase deleteSession, CoroutineScope coroutineScope) {
    // Passes the arguments by position to the AccountSwitchUseCase constructor, so this order has
    // to match that constructor's parameter order. Callers that already hold all five dependencies
    // can use this method and skip the providers entirely.
    return new AccountSwitchUseCase(updateCurrentSession, getSessions, getCurrentSession, deleteSession, coroutineScope);
  }
}
