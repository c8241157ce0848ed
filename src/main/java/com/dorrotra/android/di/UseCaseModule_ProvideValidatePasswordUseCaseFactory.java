/*
 * Binds ValidatePasswordUseCase by combining the stored module with a CoreLogic provider on each
 * get(), going through the static provide method, which null-checks what the module returns.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideValidatePasswordUseCaseFactory implements Factory<ValidatePasswordUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideValidatePasswordUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ValidatePasswordUseCase get() {
    return provideValidatePasswordUseCase(module, coreLogicProvider.get());
  }

  /**
   * Only wraps the constructor; the provider is not read until get() runs.
   */
  public static UseCaseModule_ProvideValidatePasswordUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideValidatePasswordUseCaseFactory(module, coreLogicProvider);
  }

  public static ValidatePasswordUseCase provideValidatePasswordUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    // A null from the module stops here with a NullPointerException and never reaches the class
    // that asked for the use case.
    return Preconditions.checkNotNullFromProvides(instance.provideValidatePasswordUseCase(coreLogic));
  }
}
