/*
 * Exposes RemoveConversationFromFolderVMImpl_HiltModules.KeyModule.provide() as a Dagger Factory
 * of Boolean, where get() boxes the primitive result of the static provide().
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.internal.Factory;

public final class RemoveConversationFromFolderVMImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoveConversationFromFolderVMImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoveConversationFromFolderVMImpl_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so one shared instance is built lazily
   * and every create() returns it.
   */
  private static final class InstanceHolder {
    private static final RemoveConversationFromFolderVMImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoveConversationFromFolderVMImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
