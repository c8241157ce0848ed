package com.dorrotra.android.ui.debug;

import dagger.internal.Factory;

/**
 * Keeps no state, so one shared instance from create() is enough.
 */
public final class UserDebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserDebugViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserDebugViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is only built when create() first touches this holder. JVM class initialization makes
   * that thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final UserDebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDebugViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
