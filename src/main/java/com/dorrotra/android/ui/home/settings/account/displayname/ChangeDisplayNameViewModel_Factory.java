/*
 * Builds ChangeDisplayNameViewModel objects for Dagger from two stored providers, one for
 * GetSelfUserUseCase and one for UpdateDisplayNameUseCase. The constructor and create() only keep
 * the providers. get() asks each provider for a value and hands both to newInstance, which calls
 * the view model constructor.
 */
package com.dorrotra.android.ui.home.settings.account.displayname;

import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.UpdateDisplayNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeDisplayNameViewModel_Factory implements Factory<ChangeDisplayNameViewModel> {
  private final Provider<GetSelfUserUseCase> getSelfProvider;

  private final Provider<UpdateDisplayNameUseCase> updateDisplayNameProvider;

  public ChangeDisplayNameViewModel_Factory(Provider<GetSelfUserUseCase> getSelfProvider,
      Provider<UpdateDisplayNameUseCase> updateDisplayNameProvider) {
    this.getSelfProvider = getSelfProvider;
    this.updateDisplayNameProvider = updateDisplayNameProvider;
  }

  @Override
  public ChangeDisplayNameViewModel get() {
    // Each call asks both providers again and builds a new view model; the getSelf value goes
    // first to match the constructor.
    return newInstance(getSelfProvider.get(), updateDisplayNameProvider.get());
  }

  public static ChangeDisplayNameViewModel_Factory create(
      Provider<GetSelfUserUseCase> getSelfProvider,
      Provider<UpdateDisplayNameUseCase> updateDisplayNameProvider) {
    return new ChangeDisplayNameViewModel_Factory(getSelfProvider, updateDisplayNameProvider);
  }

  public static ChangeDisplayNameViewModel newInstance(GetSelfUserUseCase getSelf,
      UpdateDisplayNameUseCase updateDisplayName) {
    return new ChangeDisplayNameViewModel(getSelf, updateDisplayName);
  }
}
