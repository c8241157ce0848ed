/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean that always yields true, and shares a
 * single instance of itself through create().
 */
package com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages;

import dagger.internal.Factory;

public final class EditSelfDeletingMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditSelfDeletingMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditSelfDeletingMessagesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: the JVM initializes INSTANCE once, on the first create() call, so no
   * locking is needed.
   */
  private static final class InstanceHolder {
    private static final EditSelfDeletingMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditSelfDeletingMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
