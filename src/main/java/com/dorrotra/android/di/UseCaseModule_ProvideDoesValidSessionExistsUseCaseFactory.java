/*
 * Provides a DoesValidSessionExistUseCase by calling
 * UseCaseModule.provideDoesValidSessionExistsUseCase with a CoreLogic taken from the provider. The
 * helper and factory names use provideDoesValidSessionExistsUseCase while the type is
 * DoesValidSessionExistUseCase, so both spellings must be kept as they are.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.DoesValidSessionExistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDoesValidSessionExistsUseCaseFactory implements Factory<DoesValidSessionExistUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideDoesValidSessionExistsUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public DoesValidSessionExistUseCase get() {
    // The CoreLogic provider is queried each time get() runs.
    return provideDoesValidSessionExistsUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideDoesValidSessionExistsUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideDoesValidSessionExistsUseCaseFactory(module, coreLogicProvider);
  }

  public static DoesValidSessionExistUseCase provideDoesValidSessionExistsUseCase(
      UseCaseModule instance, CoreLogic coreLogic) {
    // A null from the module is rejected with a NullPointerException before injection.
    return Preconditions.checkNotNullFromProvides(instance.provideDoesValidSessionExistsUseCase(coreLogic));
  }
}
