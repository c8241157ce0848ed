/*
 * Supplies an UpdateApiVersionsUseCase to the dependency graph: get() takes a CoreLogic from its
 * provider and passes it, with the stored module, to the static provide method, which returns the
 * module's result after a non-null check.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.server.UpdateApiVersionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUpdateApiVersionsUseCaseFactory implements Factory<UpdateApiVersionsUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideUpdateApiVersionsUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public UpdateApiVersionsUseCase get() {
    // The provider is asked again on every call and nothing is kept, so each get() returns
    // whatever the module builds from the current CoreLogic.
    return provideUpdateApiVersionsUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideUpdateApiVersionsUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideUpdateApiVersionsUseCaseFactory(module, coreLogicProvider);
  }

  public static UpdateApiVersionsUseCase provideUpdateApiVersionsUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateApiVersionsUseCase(coreLogic));
  }
}
