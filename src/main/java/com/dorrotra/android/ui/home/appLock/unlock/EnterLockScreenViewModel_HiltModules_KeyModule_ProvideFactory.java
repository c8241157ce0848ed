/*
 * Serves KeyModule's true flag for EnterLockScreenViewModel as a Dagger Factory of Boolean. get
 * forwards to provide, and create returns one shared instance.
 */
package com.dorrotra.android.ui.home.appLock.unlock;

import dagger.internal.Factory;

public final class EnterLockScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnterLockScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnterLockScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on the first create call, so the single instance is built
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final EnterLockScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterLockScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
