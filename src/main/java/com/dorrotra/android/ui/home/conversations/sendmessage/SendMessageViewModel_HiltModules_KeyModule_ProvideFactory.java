/*
 * Exposes KeyModule's true marker as a Dagger Factory<Boolean>, with get() and provide()
 * delegating to KeyModule.provide().
 */
package com.dorrotra.android.ui.home.conversations.sendmessage;

import dagger.internal.Factory;

public final class SendMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created once on first use through JVM initialisation of the
    // holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendMessageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SendMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
