/*
 * Serves an IsFileSharingEnabledUseCase to Dagger. get() combines the CoreLogic and the
 * QualifiedID currently held by their providers. It builds the use case through the module's
 * provideIsFileSharingEnabledUseCase, wrapped in a null check.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideIsFileSharingEnabledUseCaseFactory implements Factory<IsFileSharingEnabledUseCase> {
  private final UseCaseModule module;

  /**
   * Source of the CoreLogic, queried before the account provider on each get().
   */
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideIsFileSharingEnabledUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * Returns whatever the module builds for this call; this class does not reuse earlier results.
   */
  @Override
  public IsFileSharingEnabledUseCase get() {
    return provideIsFileSharingEnabledUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Only stores the arguments; no provider is queried until get().
   */
  public static UseCaseModule_ProvideIsFileSharingEnabledUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideIsFileSharingEnabledUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * A NullPointerException results if the module returns null.
   */
  public static IsFileSharingEnabledUseCase provideIsFileSharingEnabledUseCase(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsFileSharingEnabledUseCase(coreLogic, currentAuthorization));
  }
}
