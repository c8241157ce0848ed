/*
 * Yields an ObserveGuestRoomLinkFeatureFlagUseCase by taking a CoreLogic and the current account
 * QualifiedID from their providers and handing both to
 * UseCaseModule.provideObserveGuestRoomLinkFeatureFlagUseCase. Both inputs are looked up on every
 * get(), and the null check sits in the static method shared by get() and any direct caller.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.guestroomlink.ObserveGuestRoomLinkFeatureFlagUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveGuestRoomLinkFeatureFlagUseCaseFactory implements Factory<ObserveGuestRoomLinkFeatureFlagUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Not read until get() runs, so building the factory does not require an account to exist yet.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideObserveGuestRoomLinkFeatureFlagUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveGuestRoomLinkFeatureFlagUseCase get() {
    // Each call builds through the module anew, so two requests may return two separate use cases.
    return provideObserveGuestRoomLinkFeatureFlagUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideObserveGuestRoomLinkFeatureFlagUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveGuestRoomLinkFeatureFlagUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveGuestRoomLinkFeatureFlagUseCase provideObserveGuestRoomLinkFeatureFlagUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, which keeps
    // null out of the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveGuestRoomLinkFeatureFlagUseCase(coreLogic, currentAccount));
  }
}
