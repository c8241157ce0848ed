/*
 * Assembles SetLockScreenViewModel from six dependencies: password validation, the global data
 * store, dispatchers, observation of the app lock config, observation of whether app lock is
 * editable, and a use case that marks the team app lock status as notified. The constructor or
 * create captures the Providers once. get() resolves them in declared order and passes the values
 * to the static newInstance, which calls the view model constructor.
 */
package com.dorrotra.android.ui.home.appLock.set;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.feature.ObserveAppLockConfigUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.applock.MarkTeamAppLockStatusAsNotifiedUseCase;
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLockScreenViewModel_Factory implements Factory<SetLockScreenViewModel> {
  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  /**
   * get() unwraps the javax Provider once, so the view model receives the DispatcherProvider
   * object itself rather than the outer Provider.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ObserveAppLockConfigUseCase> observeAppLockConfigProvider;

  private final Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableProvider;

  private final Provider<MarkTeamAppLockStatusAsNotifiedUseCase> markTeamAppLockStatusAsNotifiedProvider;

  /**
   * Only stores references. No Provider is called until get(), so building the factory has no
   * effect on the dependencies.
   */
  public SetLockScreenViewModel_Factory(Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ObserveAppLockConfigUseCase> observeAppLockConfigProvider,
      Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableProvider,
      Provider<MarkTeamAppLockStatusAsNotifiedUseCase> markTeamAppLockStatusAsNotifiedProvider) {
    this.validatePasswordProvider = validatePasswordProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.observeAppLockConfigProvider = observeAppLockConfigProvider;
    this.observeIsAppLockEditableProvider = observeIsAppLockEditableProvider;
    this.markTeamAppLockStatusAsNotifiedProvider = markTeamAppLockStatusAsNotifiedProvider;
  }

  @Override
  public SetLockScreenViewModel get() {
    // Queries each of the six Providers once, left to right, and returns a new
    // SetLockScreenViewModel on every call.
    return newInstance(validatePasswordProvider.get(), globalDataStoreProvider.get(), dispatchersProvider.get(), observeAppLockConfigProvider.get(), observeIsAppLockEditableProvider.get(), markTeamAppLockStatusAsNotifiedProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six Providers in the same order.
   */
  public static SetLockScreenViewModel_Factory create(
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ObserveAppLockConfigUseCase> observeAppLockConfigProvider,
      Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableProvider,
      Provider<MarkTeamAppLockStatusAsNotifiedUseCase> markTeamAppLockStatusAsNotifiedProvider) {
    return new SetLockScreenViewModel_Factory(validatePasswordProvider, globalDataStoreProvider, dispatchersProvider, observeAppLockConfigProvider, observeIsAppLockEditableProvider, markTeamAppLockStatusAsNotifiedProvider);
  }

  /**
   * Callers with ready dependencies can skip the Providers. Because the six parameter types all
   * differ, the compiler rejects any argument order that does not match the view model
   * constructor.
   */
  public static SetLockScreenViewModel newInstance(ValidatePasswordUseCase validatePassword,
      GlobalDataStore globalDataStore, DispatcherProvider dispatchers,
      ObserveAppLockConfigUseCase observeAppLockConfig,
      ObserveIsAppLockEditableUseCase observeIsAppLockEditable,
      MarkTeamAppLockStatusAsNotifiedUseCase markTeamAppLockStatusAsNotified) {
    return new SetLockScreenViewModel(validatePassword, globalDataStore, dispatchers, observeAppLockConfig, observeIsAppLockEditable, markTeamAppLockStatusAsNotified);
  }
}
