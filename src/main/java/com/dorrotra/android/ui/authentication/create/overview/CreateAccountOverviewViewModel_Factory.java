/*
 * Creates CreateAccountOverviewViewModel objects for Dagger from a single SavedStateHandle
 * provider. get() fetches the handle and passes it to newInstance, which calls the constructor,
 * while create only wraps the provider in a new factory.
 */
package com.dorrotra.android.ui.authentication.create.overview;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountOverviewViewModel_Factory implements Factory<CreateAccountOverviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CreateAccountOverviewViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateAccountOverviewViewModel get() {
    // No view model is cached here, so every get() returns a new instance.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CreateAccountOverviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateAccountOverviewViewModel_Factory(savedStateHandleProvider);
  }

  public static CreateAccountOverviewViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CreateAccountOverviewViewModel(savedStateHandle);
  }
}
