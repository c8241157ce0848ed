/*
 * Makes an IsMLSEnabledUseCase available for injection. It looks up CoreLogic and the current
 * QualifiedID at call time and passes both to the module. Keeping the providers rather than their
 * values means each get() sees their latest results.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.IsMLSEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideIsMLSEnabledUseCaseFactory implements Factory<IsMLSEnabledUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Its value reaches the module under the parameter name currentAuthorization.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideIsMLSEnabledUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * Provider calls run in argument order, CoreLogic first. The module is not reached if either
   * throws.
   */
  @Override
  public IsMLSEnabledUseCase get() {
    return provideIsMLSEnabledUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideIsMLSEnabledUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideIsMLSEnabledUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * A null from the module turns into NullPointerException.
   */
  public static IsMLSEnabledUseCase provideIsMLSEnabledUseCase(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsMLSEnabledUseCase(coreLogic, currentAuthorization));
  }
}
