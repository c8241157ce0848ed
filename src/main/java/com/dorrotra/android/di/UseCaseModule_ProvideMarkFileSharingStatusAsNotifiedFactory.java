/*
 * Builds a MarkFileSharingChangeAsNotifiedUseCase for Dagger by taking a CoreLogic and the current
 * account QualifiedID from their providers and passing both to
 * UseCaseModule.provideMarkFileSharingStatusAsNotified. The factory stores no result, so each
 * get() asks the module again.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.MarkFileSharingChangeAsNotifiedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMarkFileSharingStatusAsNotifiedFactory implements Factory<MarkFileSharingChangeAsNotifiedUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * This provider is read inside get(), not in the constructor, so the account handed to the
   * module is whatever the provider yields at the moment of each request.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMarkFileSharingStatusAsNotifiedFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public MarkFileSharingChangeAsNotifiedUseCase get() {
    // Java evaluates arguments left to right, so the CoreLogic provider is queried before the
    // account provider.
    return provideMarkFileSharingStatusAsNotified(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideMarkFileSharingStatusAsNotifiedFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMarkFileSharingStatusAsNotifiedFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static MarkFileSharingChangeAsNotifiedUseCase provideMarkFileSharingStatusAsNotified(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than passing null on to whatever depends on this use case.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkFileSharingStatusAsNotified(coreLogic, currentAccount));
  }
}
