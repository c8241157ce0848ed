/*
 * Exposes MoveConversationToFolderVMImpl_HiltModules.KeyModule.provide() as a Dagger Factory of
 * Boolean. The factory is shared as a lazily created singleton, and every get() returns true.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.internal.Factory;

public final class MoveConversationToFolderVMImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance on every call.
   */
  public static MoveConversationToFolderVMImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoveConversationToFolderVMImpl_HiltModules.KeyModule.provide();
  }

  /**
   * The Java class-loading rules delay creation of INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MoveConversationToFolderVMImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveConversationToFolderVMImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
