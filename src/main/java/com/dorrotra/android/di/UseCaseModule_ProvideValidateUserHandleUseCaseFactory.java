/*
 * Supplies ValidateUserHandleUseCase from the module, taking one CoreLogic from the provider per
 * get() and requiring a non-null return.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideValidateUserHandleUseCaseFactory implements Factory<ValidateUserHandleUseCase> {
  private final UseCaseModule module;

  /**
   * The constructor only stores this provider and never calls it.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideValidateUserHandleUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ValidateUserHandleUseCase get() {
    // The provider is queried before the module method runs, so a failure inside the provider
    // surfaces here before the module is touched.
    return provideValidateUserHandleUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideValidateUserHandleUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideValidateUserHandleUseCaseFactory(module, coreLogicProvider);
  }

  public static ValidateUserHandleUseCase provideValidateUserHandleUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateUserHandleUseCase(coreLogic));
  }
}
