/*
 * Produces an ObserveScreenshotCensoringConfigUseCase bound to one account. get() fetches a
 * CoreLogic and a QualifiedID from their providers, and the module builds the use case from both.
 * The static provide method holds the delegation and the null check, so get() and direct callers
 * share one path.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.ObserveScreenshotCensoringConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveScreenshotCensoringConfigUseCaseFactory implements Factory<ObserveScreenshotCensoringConfigUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * This is the source of the account identifier and is read on every get(). If the provider
   * changes its answer, a different QualifiedID reaches the module.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideObserveScreenshotCensoringConfigUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveScreenshotCensoringConfigUseCase get() {
    // Java evaluates arguments left to right, so the CoreLogic is fetched before the account ID.
    return provideObserveScreenshotCensoringConfigUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideObserveScreenshotCensoringConfigUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveScreenshotCensoringConfigUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveScreenshotCensoringConfigUseCase provideObserveScreenshotCensoringConfigUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveScreenshotCensoringConfigUseCase(coreLogic, currentAccount));
  }
}
