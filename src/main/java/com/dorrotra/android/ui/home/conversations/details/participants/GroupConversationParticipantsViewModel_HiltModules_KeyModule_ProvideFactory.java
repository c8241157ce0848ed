/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, always true, with one shared
 * instance returned by create().
 */
package com.dorrotra.android.ui.home.conversations.details.participants;

import dagger.internal.Factory;

public final class GroupConversationParticipantsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupConversationParticipantsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupConversationParticipantsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: INSTANCE is created once by the JVM on the first create() call, without
   * locking.
   */
  private static final class InstanceHolder {
    private static final GroupConversationParticipantsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupConversationParticipantsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
