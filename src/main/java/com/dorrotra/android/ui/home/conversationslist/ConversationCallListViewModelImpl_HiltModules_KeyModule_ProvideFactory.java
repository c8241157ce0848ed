/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the key-set entry for
 * ConversationCallListViewModelImpl can be requested like any other binding. The factory holds no
 * state, so one shared instance serves all callers.
 */
package com.dorrotra.android.ui.home.conversationslist;

import dagger.internal.Factory;

public final class ConversationCallListViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationCallListViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same lazily created singleton on every call, because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationCallListViewModelImpl_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is created the first time the holder is touched.
   */
  private static final class InstanceHolder {
    private static final ConversationCallListViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationCallListViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
