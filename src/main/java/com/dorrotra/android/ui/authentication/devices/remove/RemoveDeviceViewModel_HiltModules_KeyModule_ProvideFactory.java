/*
 * Hands Dagger the constant key-set marker for RemoveDeviceViewModel through one shared factory
 * instance.
 */
package com.dorrotra.android.ui.authentication.devices.remove;

import dagger.internal.Factory;

public final class RemoveDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoveDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoveDeviceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates the single instance once and thread-safely, the first time
   * create() touches the holder.
   */
  private static final class InstanceHolder {
    private static final RemoveDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoveDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
