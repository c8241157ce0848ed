/*
 * Builds a GetCurrentAnalyticsTrackingIdentifierUseCase for Dagger. get() pulls a CoreLogic and a
 * QualifiedID from their providers at request time and passes both to the module's provider
 * method. The static helper holds the null check, so get() and any direct caller share one path.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.analytics.GetCurrentAnalyticsTrackingIdentifierUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetCurrentAnalyticsTrackingIdentifierUseCaseFactory implements Factory<GetCurrentAnalyticsTrackingIdentifierUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Supplies the account identifier, which is read anew on every get() and not once at
   * construction.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideGetCurrentAnalyticsTrackingIdentifierUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * No result is cached. Each call asks both providers again and then the module, in that order,
   * because Java evaluates arguments left to right.
   */
  @Override
  public GetCurrentAnalyticsTrackingIdentifierUseCase get() {
    return provideGetCurrentAnalyticsTrackingIdentifierUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideGetCurrentAnalyticsTrackingIdentifierUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideGetCurrentAnalyticsTrackingIdentifierUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, because
   * checkNotNullFromProvides rejects null results from provider methods.
   */
  public static GetCurrentAnalyticsTrackingIdentifierUseCase provideGetCurrentAnalyticsTrackingIdentifierUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentAnalyticsTrackingIdentifierUseCase(coreLogic, currentAuthorization));
  }
}
