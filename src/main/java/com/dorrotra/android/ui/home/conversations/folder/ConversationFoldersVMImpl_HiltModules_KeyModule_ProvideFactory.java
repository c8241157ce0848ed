/*
 * Wraps ConversationFoldersVMImpl_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean.
 * It keeps one lazily created shared instance, and get() returns true on every call.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.internal.Factory;

public final class ConversationFoldersVMImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same holder instance, and no allocation happens after the first call.
   */
  public static ConversationFoldersVMImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationFoldersVMImpl_HiltModules.KeyModule.provide();
  }

  /**
   * Java class loading creates INSTANCE on first use of the holder.
   */
  private static final class InstanceHolder {
    private static final ConversationFoldersVMImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationFoldersVMImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
