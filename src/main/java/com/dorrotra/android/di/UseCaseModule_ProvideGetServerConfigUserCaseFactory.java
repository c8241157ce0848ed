/*
 * Produces a GetServerConfigUseCase for Dagger from the module and a CoreLogic alone. Unlike the
 * neighbouring factories, no QualifiedID is involved, so the result depends only on what the
 * CoreLogic provider returns.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.server.GetServerConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetServerConfigUserCaseFactory implements Factory<GetServerConfigUseCase> {
  private final UseCaseModule module;

  /**
   * The only dependency besides the module.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideGetServerConfigUserCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * Resolves CoreLogic on each call and defers to the static method.
   */
  @Override
  public GetServerConfigUseCase get() {
    return provideGetServerConfigUserCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideGetServerConfigUserCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideGetServerConfigUserCaseFactory(module, coreLogicProvider);
  }

  /**
   * Rejects a null from the module with NullPointerException.
   */
  public static GetServerConfigUseCase provideGetServerConfigUserCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetServerConfigUserCase(coreLogic));
  }
}
