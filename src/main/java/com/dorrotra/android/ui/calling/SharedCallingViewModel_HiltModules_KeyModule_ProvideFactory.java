/*
 * Supplies KeyModule's constant true as a Boolean for SharedCallingViewModel's key set entry.
 * create returns one shared instance from a holder class that the JVM initialises on first access,
 * and get delegates to the static provide.
 */
package com.dorrotra.android.ui.calling;

import dagger.internal.Factory;

public final class SharedCallingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharedCallingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SharedCallingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SharedCallingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedCallingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
