/*
 * Serves KeyModule's true flag for AppUnlockWithBiometricsViewModel as a Dagger Factory of
 * Boolean. get passes through the static provide, and create returns one shared instance.
 */
package com.dorrotra.android.ui.home.appLock.unlock;

import dagger.internal.Factory;

public final class AppUnlockWithBiometricsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppUnlockWithBiometricsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppUnlockWithBiometricsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, lazily and thread-safely, on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final AppUnlockWithBiometricsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppUnlockWithBiometricsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
