package com.dorrotra.android.ui.e2eiEnrollment;

import com.dorrotra.kalium.logic.feature.client.FinalizeMLSClientAfterE2EIEnrollment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds E2EIEnrollmentViewModel from a single provider and stores nothing besides that provider.
 */
public final class E2EIEnrollmentViewModel_Factory implements Factory<E2EIEnrollmentViewModel> {
  private final Provider<FinalizeMLSClientAfterE2EIEnrollment> finalizeMLSClientAfterE2EIEnrollmentProvider;

  public E2EIEnrollmentViewModel_Factory(
      Provider<FinalizeMLSClientAfterE2EIEnrollment> finalizeMLSClientAfterE2EIEnrollmentProvider) {
    this.finalizeMLSClientAfterE2EIEnrollmentProvider = finalizeMLSClientAfterE2EIEnrollmentProvider;
  }

  /**
   * Resolves the provider on each call, so every call yields a new ViewModel. Sharing of the use
   * case depends on its binding scope.
   */
  @Override
  public E2EIEnrollmentViewModel get() {
    return newInstance(finalizeMLSClientAfterE2EIEnrollmentProvider.get());
  }

  public static E2EIEnrollmentViewModel_Factory create(
      Provider<FinalizeMLSClientAfterE2EIEnrollment> finalizeMLSClientAfterE2EIEnrollmentProvider) {
    return new E2EIEnrollmentViewModel_Factory(finalizeMLSClientAfterE2EIEnrollmentProvider);
  }

  /**
   * Direct constructor call for building the ViewModel without a provider.
   */
  public static E2EIEnrollmentViewModel newInstance(
      FinalizeMLSClientAfterE2EIEnrollment finalizeMLSClientAfterE2EIEnrollment) {
    return new E2EIEnrollmentViewModel(finalizeMLSClientAfterE2EIEnrollment);
  }
}
