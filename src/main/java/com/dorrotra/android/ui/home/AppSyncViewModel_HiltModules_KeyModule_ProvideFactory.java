package com.dorrotra.android.ui.home;

import dagger.internal.Factory;

/**
 * Keeps no state, so one shared instance is enough for every create().
 */
public final class AppSyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppSyncViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppSyncViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder defers INSTANCE until first use. Class initialization makes it thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppSyncViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppSyncViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
