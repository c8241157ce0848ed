/*
 * Builds WelcomeViewModel instances for dependency injection. The constructor only stores the two
 * providers. Each get() call then takes a value from each provider and passes both to newInstance,
 * which calls the view model constructor. create is the static way to build the factory from
 * providers, and newInstance can also be called directly with values already in hand.
 */
package com.dorrotra.android.ui.authentication.welcome;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSessionsUseCase> getSessionsProvider;

  public WelcomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSessionsUseCase> getSessionsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSessionsProvider = getSessionsProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Providers are read on each call, not at construction, so every view model gets what the
    // providers supply at that moment, passed in constructor order.
    return newInstance(savedStateHandleProvider.get(), getSessionsProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSessionsUseCase> getSessionsProvider) {
    return new WelcomeViewModel_Factory(savedStateHandleProvider, getSessionsProvider);
  }

  public static WelcomeViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSessionsUseCase getSessions) {
    return new WelcomeViewModel(savedStateHandle, getSessions);
  }
}
