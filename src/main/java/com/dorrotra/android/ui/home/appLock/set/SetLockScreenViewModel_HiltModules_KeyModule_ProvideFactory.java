/*
 * Exposes SetLockScreenViewModel's KeyModule value as a single shared Factory of Boolean. get
 * boxes the constant true that the static provide returns.
 */
package com.dorrotra.android.ui.home.appLock.set;

import dagger.internal.Factory;

public final class SetLockScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetLockScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetLockScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates this instance when the holder class is first initialized, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final SetLockScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetLockScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
