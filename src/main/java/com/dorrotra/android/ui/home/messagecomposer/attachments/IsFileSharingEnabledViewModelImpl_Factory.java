/*
 * Builds IsFileSharingEnabledViewModelImpl instances for Dagger. The container supplies a provider
 * of IsFileSharingEnabledUseCase. Each get call asks that provider for a use case and hands it to
 * the constructor through newInstance.
 */
package com.dorrotra.android.ui.home.messagecomposer.attachments;

import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsFileSharingEnabledViewModelImpl_Factory implements Factory<IsFileSharingEnabledViewModelImpl> {
  /**
   * Stored but not resolved until get runs, so creating the factory never builds the use case.
   */
  private final Provider<IsFileSharingEnabledUseCase> isFileSharingEnabledUseCaseProvider;

  public IsFileSharingEnabledViewModelImpl_Factory(
      Provider<IsFileSharingEnabledUseCase> isFileSharingEnabledUseCaseProvider) {
    this.isFileSharingEnabledUseCaseProvider = isFileSharingEnabledUseCaseProvider;
  }

  @Override
  public IsFileSharingEnabledViewModelImpl get() {
    // The provider is read again on every get, so whether two view models share one use case
    // depends on how that binding is scoped, not on this factory.
    return newInstance(isFileSharingEnabledUseCaseProvider.get());
  }

  public static IsFileSharingEnabledViewModelImpl_Factory create(
      Provider<IsFileSharingEnabledUseCase> isFileSharingEnabledUseCaseProvider) {
    return new IsFileSharingEnabledViewModelImpl_Factory(isFileSharingEnabledUseCaseProvider);
  }

  public static IsFileSharingEnabledViewModelImpl newInstance(
      IsFileSharingEnabledUseCase isFileSharingEnabledUseCase) {
    return new IsFileSharingEnabledViewModelImpl(isFileSharingEnabledUseCase);
  }
}
