/*
 * Supplies the constant true that KeyModule contributes for ConversationListCallViewModel, through
 * one shared factory object.
 */
package com.dorrotra.android.ui.home.conversations.call;

import dagger.internal.Factory;

public final class ConversationListCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static ConversationListCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationListCallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when create() first touches the holder class, so all callers share this
     * instance.
     */
    private static final ConversationListCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationListCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
