/*
 * Supplies a PersistScreenshotCensoringConfigUseCase tied to an account. Each get() asks for a
 * CoreLogic and a QualifiedID. The static provide method then has UseCaseModule build the use case
 * from both, and throws if the module returns null. It takes the same two inputs as the factory
 * for ObserveScreenshotCensoringConfigUseCase.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.PersistScreenshotCensoringConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePersistScreenshotCensoringConfigUseCaseFactory implements Factory<PersistScreenshotCensoringConfigUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Its value is passed unchanged as the second argument to the module.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvidePersistScreenshotCensoringConfigUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public PersistScreenshotCensoringConfigUseCase get() {
    // The CoreLogic is obtained first and then the QualifiedID, matching the parameter order of
    // the module method.
    return providePersistScreenshotCensoringConfigUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvidePersistScreenshotCensoringConfigUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvidePersistScreenshotCensoringConfigUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static PersistScreenshotCensoringConfigUseCase providePersistScreenshotCensoringConfigUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // The returned object is exactly the module's, except that null is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersistScreenshotCensoringConfigUseCase(coreLogic, currentAccount));
  }
}
