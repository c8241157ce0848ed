/*
 * Supplies the Boolean for AboutThisAppViewModel's KeyModule entry: get and provide both return
 * KeyModule.provide, which is true. create hands out one shared instance because the factory holds
 * no state.
 */
package com.dorrotra.android.ui.settings.about;

import dagger.internal.Factory;

public final class AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutThisAppViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds the holder's instance once, on first use of create, and makes that step
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
