/*
 * Builds FeatureFlagNotificationViewModel instances for dependency injection out of four
 * providers. The constructor stores them, get() resolves each one and passes the values to
 * newInstance, and newInstance calls the view model constructor. create() wraps the same providers
 * in a new factory, and newInstance can also be called with values already in hand.
 */
package com.dorrotra.android.ui.home.sync;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.feature.DisableAppLockUseCase;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagNotificationViewModel_Factory implements Factory<FeatureFlagNotificationViewModel> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<CurrentSessionFlowUseCase> currentSessionFlowProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<DisableAppLockUseCase> disableAppLockUseCaseProvider;

  /**
   * Parameter order matches create() and newInstance(). The four types are distinct, so a swapped
   * argument fails to compile instead of wiring the wrong dependency.
   */
  public FeatureFlagNotificationViewModel_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<CurrentSessionFlowUseCase> currentSessionFlowProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<DisableAppLockUseCase> disableAppLockUseCaseProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.currentSessionFlowProvider = currentSessionFlowProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.disableAppLockUseCaseProvider = disableAppLockUseCaseProvider;
  }

  @Override
  public FeatureFlagNotificationViewModel get() {
    // Resolves each provider once per call, in constructor order. The view model is always new
    // because newInstance uses new, so each get() returns a separate instance.
    return newInstance(coreLogicProvider.get(), currentSessionFlowProvider.get(), globalDataStoreProvider.get(), disableAppLockUseCaseProvider.get());
  }

  public static FeatureFlagNotificationViewModel_Factory create(
      Provider<CoreLogic> coreLogicProvider,
      Provider<CurrentSessionFlowUseCase> currentSessionFlowProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<DisableAppLockUseCase> disableAppLockUseCaseProvider) {
    // Nothing is cached, so every create() call returns a separate factory.
    return new FeatureFlagNotificationViewModel_Factory(coreLogicProvider, currentSessionFlowProvider, globalDataStoreProvider, disableAppLockUseCaseProvider);
  }

  /**
   * Lets a caller build the view model from resolved values without any providers, and passes them
   * on unchanged.
   */
  public static FeatureFlagNotificationViewModel newInstance(CoreLogic coreLogic,
      CurrentSessionFlowUseCase currentSessionFlow, GlobalDataStore globalDataStore,
      DisableAppLockUseCase disableAppLockUseCase) {
    return new FeatureFlagNotificationViewModel(coreLogic, currentSessionFlow, globalDataStore, disableAppLockUseCase);
  }
}
