package com.dorrotra.android.ui.e2eiEnrollment;

import dagger.internal.Factory;

/**
 * Keeps no state, so a single shared instance returned by create() suffices.
 */
public final class E2EIEnrollmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static E2EIEnrollmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return E2EIEnrollmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until the first create(). Class initialization guarantees
   * it is built once.
   */
  private static final class InstanceHolder {
    private static final E2EIEnrollmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new E2EIEnrollmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
