/*
 * Serves KeyModule's true flag for MessageAttachmentsViewModel as a Dagger Factory of Boolean. get
 * forwards to the static provide, and create returns one shared instance.
 */
package com.dorrotra.android.ui.home.conversations.attachment;

import dagger.internal.Factory;

public final class MessageAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageAttachmentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on the first create call, so the single instance is built
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final MessageAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
