/*
 * Supplies a MarkGuestLinkFeatureFlagAsNotChangedUseCase by combining a CoreLogic and the current
 * account QualifiedID, both read from providers, through
 * UseCaseModule.provideMarkGuestLinkFeatureFlagAsNotChangedUseCase. Dagger can call create() to
 * get a reusable factory instance, or call the static provide method directly when it already
 * holds the two values.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.guestroomlink.MarkGuestLinkFeatureFlagAsNotChangedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMarkGuestLinkFeatureFlagAsNotChangedUseCaseFactory implements Factory<MarkGuestLinkFeatureFlagAsNotChangedUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Each get() reads this provider again, so a change in the current account between requests
   * reaches the next use case built.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMarkGuestLinkFeatureFlagAsNotChangedUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public MarkGuestLinkFeatureFlagAsNotChangedUseCase get() {
    // The factory keeps no instance, so two calls to get() produce two module calls, and possibly
    // two distinct use cases.
    return provideMarkGuestLinkFeatureFlagAsNotChangedUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideMarkGuestLinkFeatureFlagAsNotChangedUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMarkGuestLinkFeatureFlagAsNotChangedUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static MarkGuestLinkFeatureFlagAsNotChangedUseCase provideMarkGuestLinkFeatureFlagAsNotChangedUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null result from the module is rejected here with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkGuestLinkFeatureFlagAsNotChangedUseCase(coreLogic, currentAccount));
  }
}
