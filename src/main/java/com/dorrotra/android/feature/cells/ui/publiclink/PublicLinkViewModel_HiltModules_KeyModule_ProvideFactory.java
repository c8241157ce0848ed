/*
 * Supplies the key-set Boolean for PublicLinkViewModel through one shared factory. create hands
 * out the lazily built instance in InstanceHolder, and get forwards to KeyModule.provide, which
 * always yields true.
 */
package com.dorrotra.android.feature.cells.ui.publiclink;

import dagger.internal.Factory;

public final class PublicLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxing the primitive true gives Boolean.TRUE, so repeated calls return the identical
   * object.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static PublicLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PublicLinkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when the holder class is first initialised, on the first create call, and
   * JVM class-loading rules guarantee it is built once.
   */
  private static final class InstanceHolder {
    private static final PublicLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PublicLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
