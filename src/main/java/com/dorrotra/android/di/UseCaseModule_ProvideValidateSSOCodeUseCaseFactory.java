/*
 * Produces ValidateSSOCodeUseCase instances: get() reads CoreLogic from its provider and calls the
 * module through the static helper, which refuses a null result.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.sso.ValidateSSOCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideValidateSSOCodeUseCaseFactory implements Factory<ValidateSSOCodeUseCase> {
  private final UseCaseModule module;

  /**
   * Held as a Provider rather than a CoreLogic, so the value is resolved at each get() call and
   * not when the factory is built.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideValidateSSOCodeUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ValidateSSOCodeUseCase get() {
    return provideValidateSSOCodeUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideValidateSSOCodeUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideValidateSSOCodeUseCaseFactory(module, coreLogicProvider);
  }

  /**
   * Being static, it can be called with a CoreLogic already in hand, without a factory instance.
   */
  public static ValidateSSOCodeUseCase provideValidateSSOCodeUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateSSOCodeUseCase(coreLogic));
  }
}
