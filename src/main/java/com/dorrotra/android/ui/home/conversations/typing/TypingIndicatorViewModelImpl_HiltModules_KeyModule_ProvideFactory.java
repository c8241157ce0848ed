/*
 * Supplies KeyModule's constant true as a boxed Boolean, through one factory instance that every
 * caller shares.
 */
package com.dorrotra.android.ui.home.conversations.typing;

import dagger.internal.Factory;

public final class TypingIndicatorViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TypingIndicatorViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TypingIndicatorViewModelImpl_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call. The JVM runs class initialization
   * once, so every caller gets the same instance without locking.
   */
  private static final class InstanceHolder {
    private static final TypingIndicatorViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new TypingIndicatorViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
