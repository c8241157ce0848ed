/*
 * Builds EnterLockScreenViewModel objects for Dagger from four dependencies: a password validation
 * use case, the global data store, a dispatcher provider and the lock code time manager. The
 * factory keeps one Provider per dependency, and get pulls a value from each and passes them to
 * newInstance, which calls the view model constructor. create wraps four providers in a new
 * factory, and newInstance serves callers that already hold the four values.
 */
package com.dorrotra.android.ui.home.appLock.unlock;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterLockScreenViewModel_Factory implements Factory<EnterLockScreenViewModel> {
  /**
   * Each field feeds one constructor argument; the providers are only read in get, so building the
   * factory resolves nothing.
   */
  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<LockCodeTimeManager> lockCodeTimeManagerProvider;

  public EnterLockScreenViewModel_Factory(
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    this.validatePasswordProvider = validatePasswordProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.lockCodeTimeManagerProvider = lockCodeTimeManagerProvider;
  }

  @Override
  public EnterLockScreenViewModel get() {
    // Reads the four providers in constructor order on every call, yielding a new view model each
    // time. If any provider throws, no view model is built.
    return newInstance(validatePasswordProvider.get(), globalDataStoreProvider.get(), dispatchersProvider.get(), lockCodeTimeManagerProvider.get());
  }

  /**
   * Same as the constructor. It gives callers a static entry point that takes the four providers
   * in the same order as the constructor.
   */
  public static EnterLockScreenViewModel_Factory create(
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    return new EnterLockScreenViewModel_Factory(validatePasswordProvider, globalDataStoreProvider, dispatchersProvider, lockCodeTimeManagerProvider);
  }

  /**
   * Takes ready values, not providers. Adding or reordering a view model constructor parameter
   * means changing this signature, the fields, get and create together.
   */
  public static EnterLockScreenViewModel newInstance(ValidatePasswordUseCase validatePassword,
      GlobalDataStore globalDataStore, DispatcherProvider dispatchers,
      LockCodeTimeManager lockCodeTimeManager) {
    return new EnterLockScreenViewModel(validatePassword, globalDataStore, dispatchers, lockCodeTimeManager);
  }
}
