/*
 * Adapts KeyModule.provide() to Dagger's Factory<Boolean>. create() hands out one shared instance,
 * and get() returns the boxed flag from provide().
 */
package com.dorrotra.android.ui.initialsync;

import dagger.internal.Factory;

public final class InitialSyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InitialSyncViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitialSyncViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create() first reads this holder.
   */
  private static final class InstanceHolder {
    private static final InitialSyncViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialSyncViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
