/*
 * Creates DisableAppLockUseCase objects for Dagger from two providers, one for GlobalDataStore and
 * one for ObserveIsAppLockEditableUseCase. Both are resolved lazily on each get call. The resolved
 * values then go through newInstance, which does the construction, so each request yields a new
 * use case.
 */
package com.dorrotra.android.feature;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableAppLockUseCase_Factory implements Factory<DisableAppLockUseCase> {
  private final Provider<GlobalDataStore> dataStoreProvider;

  private final Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableUseCaseProvider;

  public DisableAppLockUseCase_Factory(Provider<GlobalDataStore> dataStoreProvider,
      Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableUseCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.observeIsAppLockEditableUseCaseProvider = observeIsAppLockEditableUseCaseProvider;
  }

  @Override
  public DisableAppLockUseCase get() {
    // Resolves the data store first and the editable-state use case second, matching the
    // constructor order, and caches neither value between calls.
    return newInstance(dataStoreProvider.get(), observeIsAppLockEditableUseCaseProvider.get());
  }

  public static DisableAppLockUseCase_Factory create(Provider<GlobalDataStore> dataStoreProvider,
      Provider<ObserveIsAppLockEditableUseCase> observeIsAppLockEditableUseCaseProvider) {
    return new DisableAppLockUseCase_Factory(dataStoreProvider, observeIsAppLockEditableUseCaseProvider);
  }

  public static DisableAppLockUseCase newInstance(GlobalDataStore dataStore,
      ObserveIsAppLockEditableUseCase observeIsAppLockEditableUseCase) {
    // Builds the use case directly from resolved values, so it works without providers when both
    // dependencies are already at hand.
    return new DisableAppLockUseCase(dataStore, observeIsAppLockEditableUseCase);
  }
}
