/*
 * Supplies the KeyModule marker flag as a Factory, with get() and the static provide() both
 * forwarding to KeyModule.provide(), which returns true.
 */
package com.dorrotra.android.ui.legalhold.dialog.requested;

import dagger.internal.Factory;

public final class LegalHoldRequestedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalHoldRequestedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegalHoldRequestedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first access, so every create() call returns the same
   * stateless factory.
   */
  private static final class InstanceHolder {
    private static final LegalHoldRequestedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalHoldRequestedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
