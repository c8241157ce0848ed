/*
 * Exposes KeyModule.provide through Dagger's Factory interface, with one shared factory object
 * returned by every create call.
 */
package com.dorrotra.android.ui.home.conversations.details;

import dagger.internal.Factory;

public final class GroupConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupConversationDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialised on the first create call. JVM class
     * initialisation guarantees a single instance.
     */
    private static final GroupConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupConversationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
