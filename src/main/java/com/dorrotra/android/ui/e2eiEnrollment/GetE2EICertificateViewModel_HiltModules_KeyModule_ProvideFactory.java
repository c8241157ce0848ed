package com.dorrotra.android.ui.e2eiEnrollment;

import dagger.internal.Factory;

/**
 * Keeps no state, so every create() hands back one shared instance.
 */
public final class GetE2EICertificateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GetE2EICertificateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GetE2EICertificateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily on first access to this holder. JVM class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final GetE2EICertificateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetE2EICertificateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
