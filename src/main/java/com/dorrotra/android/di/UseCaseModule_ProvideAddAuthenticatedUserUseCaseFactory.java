/*
 * Provides an AddAuthenticatedUserUseCase by asking the CoreLogic provider for a CoreLogic and
 * passing it to UseCaseModule.provideAddAuthenticatedUserUseCase. No account ID is involved here,
 * unlike the sibling factories that also take a QualifiedID.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAddAuthenticatedUserUseCaseFactory implements Factory<AddAuthenticatedUserUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideAddAuthenticatedUserUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public AddAuthenticatedUserUseCase get() {
    // The provider is read on each call; this class keeps no built use case between calls.
    return provideAddAuthenticatedUserUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideAddAuthenticatedUserUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideAddAuthenticatedUserUseCaseFactory(module, coreLogicProvider);
  }

  public static AddAuthenticatedUserUseCase provideAddAuthenticatedUserUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddAuthenticatedUserUseCase(coreLogic));
  }
}
