/*
 * Builds ObserveAppLockConfigUseCase objects for Dagger from providers of GlobalDataStore and
 * CoreLogic. Neither provider is touched until get is called, and get forwards both values to
 * newInstance. Every get call produces a separate use case.
 */
package com.dorrotra.android.feature;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAppLockConfigUseCase_Factory implements Factory<ObserveAppLockConfigUseCase> {
  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public ObserveAppLockConfigUseCase_Factory(Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ObserveAppLockConfigUseCase get() {
    // The global data store is resolved before the core logic, in constructor order, and the
    // resolved values are not kept after the call.
    return newInstance(globalDataStoreProvider.get(), coreLogicProvider.get());
  }

  public static ObserveAppLockConfigUseCase_Factory create(
      Provider<GlobalDataStore> globalDataStoreProvider, Provider<CoreLogic> coreLogicProvider) {
    return new ObserveAppLockConfigUseCase_Factory(globalDataStoreProvider, coreLogicProvider);
  }

  public static ObserveAppLockConfigUseCase newInstance(GlobalDataStore globalDataStore,
      CoreLogic coreLogic) {
    // Direct construction path for callers that already hold both dependencies and do not need
    // providers.
    return new ObserveAppLockConfigUseCase(globalDataStore, coreLogic);
  }
}
