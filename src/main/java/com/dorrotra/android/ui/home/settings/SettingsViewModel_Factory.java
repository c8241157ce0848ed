/*
 * Builds SettingsViewModel instances for Dagger. The constructor keeps four providers in final
 * fields. get() reads each provider once and hands the values to newInstance, which invokes the
 * view model constructor. create() wraps the providers in a new factory. No other state exists, so
 * every get() yields a distinct view model, while the sharing of its dependencies depends on the
 * providers' bindings.
 */
package com.dorrotra.android.ui.home.settings;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableProvider;

  /**
   * Holds a provider of ObserveSelfUserUseCase despite the get prefix. Its value becomes the
   * getSelf constructor argument.
   */
  private final Provider<ObserveSelfUserUseCase> getSelfProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsViewModel_Factory(Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableProvider,
      Provider<ObserveSelfUserUseCase> getSelfProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.observeIsAppLockEditableProvider = observeIsAppLockEditableProvider;
    this.getSelfProvider = getSelfProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The order here (data store, app-lock editability, self user, dispatchers) must match
    // newInstance and the SettingsViewModel constructor. The four types are all distinct, so any
    // reordering is caught at compile time.
    return newInstance(globalDataStoreProvider.get(), observeIsAppLockEditableProvider.get(), getSelfProvider.get(), dispatchersProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableProvider,
      Provider<ObserveSelfUserUseCase> getSelfProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Returns a new factory on every call; the providers are stored as given.
    return new SettingsViewModel_Factory(globalDataStoreProvider, observeIsAppLockEditableProvider, getSelfProvider, dispatchersProvider);
  }

  public static SettingsViewModel newInstance(GlobalDataStore globalDataStore,
      ObserveIsAppLockEditableUseCase observeIsAppLockEditable, ObserveSelfUserUseCase getSelf,
      DispatcherProvider dispatchers) {
    // Lets a caller holding the four dependencies build the view model without providers. It adds
    // no validation of its own.
    return new SettingsViewModel(globalDataStore, observeIsAppLockEditable, getSelf, dispatchers);
  }
}
