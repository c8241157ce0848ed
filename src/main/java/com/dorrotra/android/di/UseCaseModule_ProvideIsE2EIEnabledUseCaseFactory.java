/*
 * Provides an IsE2EIEnabledUseCase through Dagger's Factory contract. The factory stores the
 * module and two providers. get() resolves CoreLogic and then QualifiedID and forwards both to
 * provideIsE2EIEnabledUseCase.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideIsE2EIEnabledUseCaseFactory implements Factory<IsE2EIEnabledUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Its value is passed to the module as currentAuthorization.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideIsE2EIEnabledUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * A new lookup and module call happen on every invocation. If either provider throws, the module
   * is never called.
   */
  @Override
  public IsE2EIEnabledUseCase get() {
    return provideIsE2EIEnabledUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static UseCaseModule_ProvideIsE2EIEnabledUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideIsE2EIEnabledUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Throws NullPointerException when the module yields null.
   */
  public static IsE2EIEnabledUseCase provideIsE2EIEnabledUseCase(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsE2EIEnabledUseCase(coreLogic, currentAuthorization));
  }
}
