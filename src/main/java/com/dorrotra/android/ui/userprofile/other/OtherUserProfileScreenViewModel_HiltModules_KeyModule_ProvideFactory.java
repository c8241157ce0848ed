/*
 * Supplies the Boolean entry for the key-set map by delegating to KeyModule.provide, which always
 * returns true. create() hands out one shared instance from a nested holder class. The JVM builds
 * that holder only on its first use, and that step is thread-safe.
 */
package com.dorrotra.android.ui.userprofile.other;

import dagger.internal.Factory;

public final class OtherUserProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static OtherUserProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherUserProfileScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OtherUserProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherUserProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
