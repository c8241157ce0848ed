/*
 * Supplies the CurrentSessionUseCase that CoreLogicModule obtains from CoreLogic. The factory
 * stores the module plus a CoreLogic Provider and resolves CoreLogic only when get() is called.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideCurrentSessionUseCaseFactory implements Factory<CurrentSessionUseCase> {
  private final CoreLogicModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public CoreLogicModule_ProvideCurrentSessionUseCaseFactory(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public CurrentSessionUseCase get() {
    // CoreLogic is fetched from its provider on each call; whether that yields a shared object
    // depends on how the provider is bound.
    return provideCurrentSessionUseCase(module, coreLogicProvider.get());
  }

  public static CoreLogicModule_ProvideCurrentSessionUseCaseFactory create(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new CoreLogicModule_ProvideCurrentSessionUseCaseFactory(module, coreLogicProvider);
  }

  public static CurrentSessionUseCase provideCurrentSessionUseCase(CoreLogicModule instance,
      CoreLogic coreLogic) {
    // A null use case from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentSessionUseCase(coreLogic));
  }
}
