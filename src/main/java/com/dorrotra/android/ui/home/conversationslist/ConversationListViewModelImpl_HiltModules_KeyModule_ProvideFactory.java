/*
 * Wraps KeyModule.provide() in a stateless Factory<Boolean>, so the key-set entry for
 * ConversationListViewModelImpl can be resolved as an ordinary binding. A single shared instance
 * is reused by every caller.
 */
package com.dorrotra.android.ui.home.conversationslist;

import dagger.internal.Factory;

public final class ConversationListViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationListViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the holder's single instance, which is safe to share because the factory has
    // no fields.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path to the constant true, usable without a factory instance.
   */
  public static boolean provide() {
    return ConversationListViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConversationListViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationListViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
