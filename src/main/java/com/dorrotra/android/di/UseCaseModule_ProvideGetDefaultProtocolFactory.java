/*
 * Hands Dagger a GetDefaultProtocolUseCase that the module makes from the current CoreLogic and
 * QualifiedID. Construction only stores the three references. All the work happens in get(), which
 * defers to the static provideGetDefaultProtocol.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetDefaultProtocolFactory implements Factory<GetDefaultProtocolUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideGetDefaultProtocolFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * CoreLogic is fetched before the QualifiedID. If a provider throws, the call stops before the
   * module is reached.
   */
  @Override
  public GetDefaultProtocolUseCase get() {
    return provideGetDefaultProtocol(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static UseCaseModule_ProvideGetDefaultProtocolFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideGetDefaultProtocolFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here rather than a null
   * dependency further down.
   */
  public static GetDefaultProtocolUseCase provideGetDefaultProtocol(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDefaultProtocol(coreLogic, currentAuthorization));
  }
}
