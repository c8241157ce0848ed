/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of Boolean that is shared as a single
 * instance.
 */
package com.dorrotra.android.ui;

import dagger.internal.Factory;

public final class WireActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WireActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WireActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and JVM class
   * initialization guarantees it is created only once.
   */
  private static final class InstanceHolder {
    private static final WireActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WireActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
