/*
 * Supplies the Boolean for DeviceDetailsViewModel's KeyModule entry, which is always true. create
 * returns one shared, stateless instance.
 */
package com.dorrotra.android.ui.settings.devices;

import dagger.internal.Factory;

public final class DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeviceDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds this instance once, on the first call to create, and does so thread-safely.
   */
  private static final class InstanceHolder {
    private static final DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
