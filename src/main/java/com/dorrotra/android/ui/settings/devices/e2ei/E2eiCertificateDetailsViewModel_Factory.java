/*
 * Builds E2eiCertificateDetailsViewModel objects for Dagger from two providers, one for a
 * SavedStateHandle and one for a GetSelfUserUseCase. The constructor or create only stores the
 * providers. Later, get pulls one value from each and passes both to newInstance, which calls the
 * view model constructor.
 */
package com.dorrotra.android.ui.settings.devices.e2ei;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class E2eiCertificateDetailsViewModel_Factory implements Factory<E2eiCertificateDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSelfUserUseCase> getSelfProvider;

  public E2eiCertificateDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSelfUserUseCase> getSelfProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSelfProvider = getSelfProvider;
  }

  /**
   * Every call asks both providers again, so the scoping of their bindings decides whether view
   * models share a handle or use case.
   */
  @Override
  public E2eiCertificateDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getSelfProvider.get());
  }

  public static E2eiCertificateDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSelfUserUseCase> getSelfProvider) {
    return new E2eiCertificateDetailsViewModel_Factory(savedStateHandleProvider, getSelfProvider);
  }

  public static E2eiCertificateDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSelfUserUseCase getSelf) {
    return new E2eiCertificateDetailsViewModel(savedStateHandle, getSelf);
  }
}
