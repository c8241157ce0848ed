/*
 * Wraps ConversationInfoViewModel_HiltModules.KeyModule.provide() as a Factory of Boolean. That
 * method returns true, so get() always yields Boolean.TRUE.
 */
package com.dorrotra.android.ui.home.conversations.info;

import dagger.internal.Factory;

public final class ConversationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create(), giving one shared stateless instance.
   */
  private static final class InstanceHolder {
    private static final ConversationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
