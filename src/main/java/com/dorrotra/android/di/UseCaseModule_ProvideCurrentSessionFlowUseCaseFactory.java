/*
 * Supplies a CurrentSessionFlowUseCase through UseCaseModule.provideCurrentSessionFlowUseCase,
 * feeding it a CoreLogic taken from the provider. The module and provider are only stored at
 * construction and are read when get() is called.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCurrentSessionFlowUseCaseFactory implements Factory<CurrentSessionFlowUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideCurrentSessionFlowUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public CurrentSessionFlowUseCase get() {
    // No result is cached, so every call goes to the provider and the module again.
    return provideCurrentSessionFlowUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideCurrentSessionFlowUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideCurrentSessionFlowUseCaseFactory(module, coreLogicProvider);
  }

  public static CurrentSessionFlowUseCase provideCurrentSessionFlowUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentSessionFlowUseCase(coreLogic));
  }
}
