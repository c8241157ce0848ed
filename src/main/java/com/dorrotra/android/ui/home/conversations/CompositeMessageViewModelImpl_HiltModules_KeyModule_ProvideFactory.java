/*
 * Serves KeyModule's true flag for CompositeMessageViewModelImpl as a Dagger Factory of Boolean.
 * get forwards to provide, and create hands out one shared instance.
 */
package com.dorrotra.android.ui.home.conversations;

import dagger.internal.Factory;

public final class CompositeMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompositeMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompositeMessageViewModelImpl_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is only initialised on the first create call, which gives a lazy, thread-safe
   * single instance.
   */
  private static final class InstanceHolder {
    private static final CompositeMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompositeMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
