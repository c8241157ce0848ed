/*
 * Dagger factory for the KeyModule key-set entry. get() boxes the value of KeyModule.provide(),
 * which is always true, and create() returns one shared instance.
 */
package com.dorrotra.android.ui.userprofile.self;

import dagger.internal.Factory;

public final class SelfUserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfUserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfUserProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create() first reads it, because the JVM
   * initializes a class only once.
   */
  private static final class InstanceHolder {
    private static final SelfUserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfUserProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
