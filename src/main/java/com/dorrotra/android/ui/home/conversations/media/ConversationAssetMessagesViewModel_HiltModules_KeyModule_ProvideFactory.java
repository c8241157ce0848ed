/*
 * Wraps ConversationAssetMessagesViewModel_HiltModules.KeyModule.provide() as a Factory of
 * Boolean. That method returns true, so get() always yields true.
 */
package com.dorrotra.android.ui.home.conversations.media;

import dagger.internal.Factory;

public final class ConversationAssetMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationAssetMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationAssetMessagesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create(), so one stateless instance is built lazily and returned to
   * every caller.
   */
  private static final class InstanceHolder {
    private static final ConversationAssetMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationAssetMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
