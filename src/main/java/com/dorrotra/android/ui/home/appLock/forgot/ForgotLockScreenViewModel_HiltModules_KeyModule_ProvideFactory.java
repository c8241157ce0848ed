/*
 * Supplies KeyModule's constant true as a Factory of Boolean. create hands out one shared
 * instance, and get boxes the result of the static provide.
 */
package com.dorrotra.android.ui.home.appLock.forgot;

import dagger.internal.Factory;

public final class ForgotLockScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForgotLockScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForgotLockScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on the first create() call, which gives a lazily built
   * single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ForgotLockScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotLockScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
