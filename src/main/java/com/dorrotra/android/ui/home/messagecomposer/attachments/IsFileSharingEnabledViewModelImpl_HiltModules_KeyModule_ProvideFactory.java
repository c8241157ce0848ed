/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so the container can fetch the key-set
 * entry for IsFileSharingEnabledViewModelImpl from one shared, stateless instance.
 */
package com.dorrotra.android.ui.home.messagecomposer.attachments;

import dagger.internal.Factory;

public final class IsFileSharingEnabledViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IsFileSharingEnabledViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IsFileSharingEnabledViewModelImpl_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final IsFileSharingEnabledViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new IsFileSharingEnabledViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
