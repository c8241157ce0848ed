/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, shared through one lazily built
 * instance.
 */
package com.dorrotra.android.ui.home.conversations.messages.draft;

import dagger.internal.Factory;

public final class MessageDraftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide.
    return provide();
  }

  public static MessageDraftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first create() call, and JVM class initialization builds
    // INSTANCE exactly once, even with concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageDraftViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MessageDraftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageDraftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
