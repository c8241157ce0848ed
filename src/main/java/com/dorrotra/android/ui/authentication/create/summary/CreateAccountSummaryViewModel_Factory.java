/*
 * Creates CreateAccountSummaryViewModel objects for Dagger from a single SavedStateHandle
 * provider. get() fetches the handle and passes it to newInstance, which calls the constructor,
 * while create only wraps the provider in a new factory.
 */
package com.dorrotra.android.ui.authentication.create.summary;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountSummaryViewModel_Factory implements Factory<CreateAccountSummaryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CreateAccountSummaryViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateAccountSummaryViewModel get() {
    // The provider is asked on every call and nothing is cached, so each get() returns a new view
    // model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CreateAccountSummaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateAccountSummaryViewModel_Factory(savedStateHandleProvider);
  }

  public static CreateAccountSummaryViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CreateAccountSummaryViewModel(savedStateHandle);
  }
}
