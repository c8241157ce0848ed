/*
 * Supplies a GetSessionsUseCase built by CoreLogicModule from CoreLogic. get() resolves CoreLogic
 * through its Provider and hands it, with the stored module, to the static method.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideGetAllSessionsUseCaseFactory implements Factory<GetSessionsUseCase> {
  private final CoreLogicModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public CoreLogicModule_ProvideGetAllSessionsUseCaseFactory(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public GetSessionsUseCase get() {
    // CoreLogic is resolved on every call.
    return provideGetAllSessionsUseCase(module, coreLogicProvider.get());
  }

  public static CoreLogicModule_ProvideGetAllSessionsUseCaseFactory create(
      CoreLogicModule module, Provider<CoreLogic> coreLogicProvider) {
    return new CoreLogicModule_ProvideGetAllSessionsUseCaseFactory(module, coreLogicProvider);
  }

  /**
   * Callers that already hold a module and CoreLogic can call this directly and skip the
   * providers.
   */
  public static GetSessionsUseCase provideGetAllSessionsUseCase(CoreLogicModule instance,
      CoreLogic coreLogic) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllSessionsUseCase(coreLogic));
  }
}
