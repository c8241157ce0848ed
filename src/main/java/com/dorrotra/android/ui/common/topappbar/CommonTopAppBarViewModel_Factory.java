/*
 * Builds CommonTopAppBarViewModel instances for the dependency graph. The factory keeps one
 * Provider per constructor argument. Every get() call asks both providers for a value and hands
 * the two values to newInstance, which calls the constructor. create() and the public constructor
 * are two equivalent ways to build the factory.
 */
package com.dorrotra.android.ui.common.topappbar;

import com.dorrotra.android.util.CurrentScreenManager;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTopAppBarViewModel_Factory implements Factory<CommonTopAppBarViewModel> {
  /**
   * This provider is read on each get(), so whether view models share one CurrentScreenManager
   * depends on how this provider is scoped.
   */
  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public CommonTopAppBarViewModel_Factory(
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public CommonTopAppBarViewModel get() {
    return newInstance(currentScreenManagerProvider.get(), coreLogicProvider.get());
  }

  public static CommonTopAppBarViewModel_Factory create(
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<CoreLogic> coreLogicProvider) {
    return new CommonTopAppBarViewModel_Factory(currentScreenManagerProvider, coreLogicProvider);
  }

  public static CommonTopAppBarViewModel newInstance(CurrentScreenManager currentScreenManager,
      CoreLogic coreLogic) {
    return new CommonTopAppBarViewModel(currentScreenManager, coreLogic);
  }
}
