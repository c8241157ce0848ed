/*
 * Exposes KeyModule's true marker as a Dagger Factory<Boolean>, with both get() and the static
 * provide() delegating to KeyModule.provide().
 */
package com.dorrotra.android.ui.home.conversations.search.adddembertoconversation;

import dagger.internal.Factory;

public final class AddMembersToConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddMembersToConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The nested holder class is initialised on first use, and JVM
    // class initialisation creates it once even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddMembersToConversationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddMembersToConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMembersToConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
