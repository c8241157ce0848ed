/*
 * Builds a ServerConfigForAccountUseCase: get() resolves CoreLogic through the stored provider and
 * passes it to the module's provideServerConfigForAccountUseCase. The static create and provide
 * methods let callers either build the factory or call the module method directly with a CoreLogic
 * they already hold.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.server.ServerConfigForAccountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideServerConfigForAccountUseCaseFactory implements Factory<ServerConfigForAccountUseCase> {
  private final CoreLogicModule module;

  /**
   * Held as a Provider so CoreLogic is looked up only when get() runs, which lets the factory
   * exist before any CoreLogic does.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  public CoreLogicModule_ProvideServerConfigForAccountUseCaseFactory(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ServerConfigForAccountUseCase get() {
    return provideServerConfigForAccountUseCase(module, coreLogicProvider.get());
  }

  public static CoreLogicModule_ProvideServerConfigForAccountUseCaseFactory create(
      CoreLogicModule module, Provider<CoreLogic> coreLogicProvider) {
    return new CoreLogicModule_ProvideServerConfigForAccountUseCaseFactory(module, coreLogicProvider);
  }

  public static ServerConfigForAccountUseCase provideServerConfigForAccountUseCase(
      CoreLogicModule instance, CoreLogic coreLogic) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideServerConfigForAccountUseCase(coreLogic));
  }
}
