/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the static result, and
 * create() hands out one shared instance instead of allocating one per call.
 */
package com.dorrotra.android.ui.home.newconversation;

import dagger.internal.Factory;

public final class NewConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewConversationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this field once, on the first access to InstanceHolder, which happens
     * only when create() is first called.
     */
    private static final NewConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
