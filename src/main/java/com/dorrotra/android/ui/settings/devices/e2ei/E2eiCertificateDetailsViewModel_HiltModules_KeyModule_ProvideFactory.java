/*
 * Wraps KeyModule's key-set entry in a Dagger Factory. Both get and provide delegate to
 * KeyModule.provide, so each returns true.
 */
package com.dorrotra.android.ui.settings.devices.e2ei;

import dagger.internal.Factory;

public final class E2eiCertificateDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static E2eiCertificateDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return E2eiCertificateDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first call to create, so every caller gets the
   * same shared factory.
   */
  private static final class InstanceHolder {
    private static final E2eiCertificateDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new E2eiCertificateDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
