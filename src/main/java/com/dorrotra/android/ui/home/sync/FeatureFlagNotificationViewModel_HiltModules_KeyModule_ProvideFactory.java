/*
 * Supplies KeyModule's true flag through one shared factory: create() returns a single lazily
 * built instance, and both get() and provide() delegate to KeyModule.provide().
 */
package com.dorrotra.android.ui.home.sync;

import dagger.internal.Factory;

public final class FeatureFlagNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeatureFlagNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeatureFlagNotificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access from create(), so INSTANCE is created once,
   * lazily.
   */
  private static final class InstanceHolder {
    private static final FeatureFlagNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureFlagNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
