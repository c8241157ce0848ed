/*
 * Exposes KeyModule's key-set entry as a Dagger Factory. Its get and provide both delegate to
 * KeyModule.provide and return true.
 */
package com.dorrotra.android.ui.sharing;

import dagger.internal.Factory;

public final class ImportMediaAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportMediaAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportMediaAuthenticatedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this class once, on first access through create, so every caller shares
   * this one factory.
   */
  private static final class InstanceHolder {
    private static final ImportMediaAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportMediaAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
