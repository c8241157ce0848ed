/*
 * Exposes KeyModule.provide through Dagger's Factory interface, with one factory object shared by
 * all callers.
 */
package com.dorrotra.android.ui.home.conversations.composer;

import dagger.internal.Factory;

public final class MessageComposerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean for the Factory contract.
    return provide();
  }

  public static MessageComposerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageComposerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised on the first create call. JVM class
     * initialisation makes this a single instance.
     */
    private static final MessageComposerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageComposerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
