/*
 * Builds AppUnlockWithBiometricsViewModel objects for Dagger from one dependency, a
 * LockCodeTimeManager. The factory keeps a Provider of that manager, and each get call asks the
 * provider for a value and hands it to newInstance, which calls the view model constructor. create
 * wraps a provider in a new factory. newInstance lets code that already holds a manager build the
 * view model without a provider.
 */
package com.dorrotra.android.ui.home.appLock.unlock;

import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUnlockWithBiometricsViewModel_Factory implements Factory<AppUnlockWithBiometricsViewModel> {
  private final Provider<LockCodeTimeManager> lockCodeTimeManagerProvider;

  public AppUnlockWithBiometricsViewModel_Factory(
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    this.lockCodeTimeManagerProvider = lockCodeTimeManagerProvider;
  }

  @Override
  public AppUnlockWithBiometricsViewModel get() {
    // Asks the provider on every call, so each call returns a new view model; whether the manager
    // inside is shared depends on the provider's scope.
    return newInstance(lockCodeTimeManagerProvider.get());
  }

  public static AppUnlockWithBiometricsViewModel_Factory create(
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    return new AppUnlockWithBiometricsViewModel_Factory(lockCodeTimeManagerProvider);
  }

  public static AppUnlockWithBiometricsViewModel newInstance(
      LockCodeTimeManager lockCodeTimeManager) {
    return new AppUnlockWithBiometricsViewModel(lockCodeTimeManager);
  }
}
