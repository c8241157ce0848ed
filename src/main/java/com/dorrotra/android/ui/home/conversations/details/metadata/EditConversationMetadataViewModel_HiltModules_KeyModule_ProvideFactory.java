/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, always true, with one shared
 * instance returned by create().
 */
package com.dorrotra.android.ui.home.conversations.details.metadata;

import dagger.internal.Factory;

public final class EditConversationMetadataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditConversationMetadataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditConversationMetadataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller gets the
   * same instance without locking.
   */
  private static final class InstanceHolder {
    private static final EditConversationMetadataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditConversationMetadataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
