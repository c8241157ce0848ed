/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() hands out one shared
 * instance, and get() returns the boxed true from KeyModule on each call.
 */
package com.dorrotra.android.ui.home.settings.appearance;

import dagger.internal.Factory;

public final class CustomizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomizationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first touches it, and it runs once, so
   * every caller receives the same factory object.
   */
  private static final class InstanceHolder {
    private static final CustomizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
