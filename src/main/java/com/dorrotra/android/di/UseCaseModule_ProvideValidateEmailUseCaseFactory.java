/*
 * Supplies a ValidateEmailUseCase by handing a CoreLogic from its provider to the module's provide
 * method, and the static helper rejects a null result.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideValidateEmailUseCaseFactory implements Factory<ValidateEmailUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideValidateEmailUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ValidateEmailUseCase get() {
    // No instance is cached here, so a second get() calls the provider and the module again.
    return provideValidateEmailUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideValidateEmailUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideValidateEmailUseCaseFactory(module, coreLogicProvider);
  }

  public static ValidateEmailUseCase provideValidateEmailUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateEmailUseCase(coreLogic));
  }
}
