/*
 * Builds VerifyEmailViewModel objects for Dagger from providers of UpdateEmailUseCase and
 * SavedStateHandle. The constructor and create() just store the providers. get() requests one
 * value from each and passes them, in constructor order, to newInstance.
 */
package com.dorrotra.android.ui.home.settings.account.email.verifyEmail;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  private final Provider<UpdateEmailUseCase> updateEmailProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VerifyEmailViewModel_Factory(Provider<UpdateEmailUseCase> updateEmailProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.updateEmailProvider = updateEmailProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // The SavedStateHandle is fetched on every call, so each view model gets whatever handle the
    // provider returns at that moment, not one captured when the factory was made.
    return newInstance(updateEmailProvider.get(), savedStateHandleProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(Provider<UpdateEmailUseCase> updateEmailProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VerifyEmailViewModel_Factory(updateEmailProvider, savedStateHandleProvider);
  }

  public static VerifyEmailViewModel newInstance(UpdateEmailUseCase updateEmail,
      SavedStateHandle savedStateHandle) {
    return new VerifyEmailViewModel(updateEmail, savedStateHandle);
  }
}
