/*
 * Builds LockCodeTimeManager objects from five Providers held in final fields, which are set once
 * by the constructor or by the static create. Each get() pulls one value from every Provider and
 * hands the values in a fixed order to the static newInstance, which calls the manager's
 * constructor. Callers that already hold the five values can call newInstance directly and skip
 * the Providers.
 */
package com.dorrotra.android.ui.home.appLock;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.feature.ObserveAppLockConfigUseCase;
import com.dorrotra.android.util.CurrentScreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LockCodeTimeManager_Factory implements Factory<LockCodeTimeManager> {
  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  private final Provider<ObserveAppLockConfigUseCase> observeAppLockConfigUseCaseProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  /**
   * The Provider yields a Kotlin no-argument function that returns Long, and the manager receives
   * that function object itself, not a number taken from it.
   */
  private final Provider<Function0<Long>> currentTimestampProvider;

  public LockCodeTimeManager_Factory(Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<ObserveAppLockConfigUseCase> observeAppLockConfigUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<Function0<Long>> currentTimestampProvider) {
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.observeAppLockConfigUseCaseProvider = observeAppLockConfigUseCaseProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.currentTimestampProvider = currentTimestampProvider;
  }

  @Override
  public LockCodeTimeManager get() {
    // Java evaluates the five Provider calls left to right, and every call to get() builds a new
    // manager. Whether the dependencies are shared between managers depends on how their own
    // Providers are bound, not on this factory.
    return newInstance(appCoroutineScopeProvider.get(), currentScreenManagerProvider.get(), observeAppLockConfigUseCaseProvider.get(), globalDataStoreProvider.get(), currentTimestampProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters; nothing is checked here, so a
   * null Provider only throws a NullPointerException later, when get() dereferences it.
   */
  public static LockCodeTimeManager_Factory create(
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<ObserveAppLockConfigUseCase> observeAppLockConfigUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<Function0<Long>> currentTimestampProvider) {
    return new LockCodeTimeManager_Factory(appCoroutineScopeProvider, currentScreenManagerProvider, observeAppLockConfigUseCaseProvider, globalDataStoreProvider, currentTimestampProvider);
  }

  public static LockCodeTimeManager newInstance(CoroutineScope appCoroutineScope,
      CurrentScreenManager currentScreenManager,
      ObserveAppLockConfigUseCase observeAppLockConfigUseCase, GlobalDataStore globalDataStore,
      Function0<Long> currentTimestamp) {
    return new LockCodeTimeManager(appCoroutineScope, currentScreenManager, observeAppLockConfigUseCase, globalDataStore, currentTimestamp);
  }
}
