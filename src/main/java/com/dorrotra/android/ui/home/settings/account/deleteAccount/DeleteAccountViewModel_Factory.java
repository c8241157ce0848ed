/*
 * Builds DeleteAccountViewModel objects for Dagger by holding a DeleteAccountUseCase provider and,
 * on each get(), passing a use case taken from it to newInstance.
 */
package com.dorrotra.android.ui.home.settings.account.deleteAccount;

import com.dorrotra.kalium.logic.feature.user.DeleteAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountUseCase> deleteAccountProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountUseCase> deleteAccountProvider) {
    // Only the provider is stored here; no use case is requested until get() runs.
    this.deleteAccountProvider = deleteAccountProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Every call constructs a new view model.
    return newInstance(deleteAccountProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountUseCase> deleteAccountProvider) {
    return new DeleteAccountViewModel_Factory(deleteAccountProvider);
  }

  public static DeleteAccountViewModel newInstance(DeleteAccountUseCase deleteAccount) {
    return new DeleteAccountViewModel(deleteAccount);
  }
}
