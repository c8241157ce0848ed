/*
 * Supplies KeyModule's true flag through one shared factory: create() returns a single lazily
 * built instance, and both get() and provide() delegate to KeyModule.provide().
 */
package com.dorrotra.android.ui.home.settings.privacy;

import dagger.internal.Factory;

public final class PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrivacySettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on its first access from create(), so INSTANCE is built
   * once and only when it is needed.
   */
  private static final class InstanceHolder {
    private static final PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
