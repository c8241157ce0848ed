/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * from a nested holder class that the JVM initializes lazily on first access. get forwards to the
 * static provide, so every call yields true.
 */
package com.dorrotra.android.ui.common.banner;

import dagger.internal.Factory;

public final class SecurityClassificationViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecurityClassificationViewModelImpl_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecurityClassificationViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SecurityClassificationViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityClassificationViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
