/*
 * Creates CallActivityViewModel instances from four providers: dispatchers, the current session
 * use case, a factory for the screenshot censoring config provider, and the account switch use
 * case. The constructor stores the providers, get() draws one value from each and hands them to
 * newInstance, and create is the static way to build the factory. Nothing is cached here, so each
 * get() yields a new view model.
 */
package com.dorrotra.android.ui.calling;

import com.dorrotra.android.di.ObserveScreenshotCensoringConfigUseCaseProvider;
import com.dorrotra.android.feature.AccountSwitchUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallActivityViewModel_Factory implements Factory<CallActivityViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<CurrentSessionUseCase> currentSessionProvider;

  /**
   * This provider yields a Factory type rather than a ready config use case, so the view model
   * receives a factory object it can use later.
   */
  private final Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> observeScreenshotCensoringConfigUseCaseProviderFactoryProvider;

  private final Provider<AccountSwitchUseCase> accountSwitchProvider;

  public CallActivityViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> observeScreenshotCensoringConfigUseCaseProviderFactoryProvider,
      Provider<AccountSwitchUseCase> accountSwitchProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.currentSessionProvider = currentSessionProvider;
    this.observeScreenshotCensoringConfigUseCaseProviderFactoryProvider = observeScreenshotCensoringConfigUseCaseProviderFactoryProvider;
    this.accountSwitchProvider = accountSwitchProvider;
  }

  @Override
  public CallActivityViewModel get() {
    // Values are drawn in the exact order of the CallActivityViewModel constructor: dispatchers,
    // session, censoring factory, account switch. Because all four types differ, a wrong order
    // would fail to compile rather than pass the wrong object.
    return newInstance(dispatchersProvider.get(), currentSessionProvider.get(), observeScreenshotCensoringConfigUseCaseProviderFactoryProvider.get(), accountSwitchProvider.get());
  }

  public static CallActivityViewModel_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> observeScreenshotCensoringConfigUseCaseProviderFactoryProvider,
      Provider<AccountSwitchUseCase> accountSwitchProvider) {
    return new CallActivityViewModel_Factory(dispatchersProvider, currentSessionProvider, observeScreenshotCensoringConfigUseCaseProviderFactoryProvider, accountSwitchProvider);
  }

  public static CallActivityViewModel newInstance(DispatcherProvider dispatchers,
      CurrentSessionUseCase currentSession,
      ObserveScreenshotCensoringConfigUseCaseProvider.Factory observeScreenshotCensoringConfigUseCaseProviderFactory,
      AccountSwitchUseCase accountSwitch) {
    return new CallActivityViewModel(dispatchers, currentSession, observeScreenshotCensoringConfigUseCaseProviderFactory, accountSwitch);
  }
}
