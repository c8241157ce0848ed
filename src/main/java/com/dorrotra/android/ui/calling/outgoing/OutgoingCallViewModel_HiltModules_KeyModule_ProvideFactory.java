/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create hands out one shared instance
 * kept in a nested holder class, which the JVM initializes on first access. get forwards to the
 * static provide, so it returns true on every call.
 */
package com.dorrotra.android.ui.calling.outgoing;

import dagger.internal.Factory;

public final class OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OutgoingCallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
