/*
 * Wraps KeyModule.provide() as Dagger's Factory<Boolean>. create() returns one shared instance,
 * and get() delivers the boxed result of provide().
 */
package com.dorrotra.android.ui.legalhold.dialog.deactivated;

import dagger.internal.Factory;

public final class LegalHoldDeactivatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalHoldDeactivatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegalHoldDeactivatedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first reads this nested holder, and the same object is
   * returned thereafter.
   */
  private static final class InstanceHolder {
    private static final LegalHoldDeactivatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalHoldDeactivatedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
