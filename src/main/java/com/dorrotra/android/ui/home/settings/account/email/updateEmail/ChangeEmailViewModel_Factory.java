/*
 * Builds ChangeEmailViewModel objects for Dagger from stored providers of UpdateEmailUseCase and
 * GetSelfUserUseCase. Nothing is requested while constructing or in create(). get() takes one
 * value from each provider and passes them to newInstance, which forwards them to the view model
 * constructor.
 */
package com.dorrotra.android.ui.home.settings.account.email.updateEmail;

import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<UpdateEmailUseCase> updateEmailProvider;

  private final Provider<GetSelfUserUseCase> getSelfProvider;

  public ChangeEmailViewModel_Factory(Provider<UpdateEmailUseCase> updateEmailProvider,
      Provider<GetSelfUserUseCase> getSelfProvider) {
    this.updateEmailProvider = updateEmailProvider;
    this.getSelfProvider = getSelfProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Unlike the display-name factory, the update use case comes first here, following this view
    // model's constructor order.
    return newInstance(updateEmailProvider.get(), getSelfProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<UpdateEmailUseCase> updateEmailProvider,
      Provider<GetSelfUserUseCase> getSelfProvider) {
    return new ChangeEmailViewModel_Factory(updateEmailProvider, getSelfProvider);
  }

  public static ChangeEmailViewModel newInstance(UpdateEmailUseCase updateEmail,
      GetSelfUserUseCase getSelf) {
    return new ChangeEmailViewModel(updateEmail, getSelf);
  }
}
