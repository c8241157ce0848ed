/*
 * Wraps KeyModule's key-set entry as a Dagger Factory. Both get and provide delegate to
 * KeyModule.provide, which returns true.
 */
package com.dorrotra.android.ui.userprofile.avatarpicker;

import dagger.internal.Factory;

public final class AvatarPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvatarPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvatarPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes the holder once, on the first call to create, so all callers share one
   * instance.
   */
  private static final class InstanceHolder {
    private static final AvatarPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvatarPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
