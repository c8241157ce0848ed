/*
 * Creates the GetPersistentWebSocketStatus object for injection. get() resolves a CoreLogic and
 * the current QualifiedID from providers. The static helper passes them to the module method
 * provideGetPersistentWebSocketStatusUseCase and rejects a null result.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.GetPersistentWebSocketStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetPersistentWebSocketStatusUseCaseFactory implements Factory<GetPersistentWebSocketStatus> {
  private final UseCaseModule module;

  /**
   * Consulted on every get(); the factory never stores the CoreLogic it returns.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideGetPersistentWebSocketStatusUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * Argument order matters only for side effects: the CoreLogic provider runs first, then the
   * account provider.
   */
  @Override
  public GetPersistentWebSocketStatus get() {
    return provideGetPersistentWebSocketStatusUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Returns a new factory each time, and nothing is shared between factories made from the same
   * arguments.
   */
  public static UseCaseModule_ProvideGetPersistentWebSocketStatusUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideGetPersistentWebSocketStatusUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * A null from the module surfaces as a NullPointerException from checkNotNullFromProvides.
   */
  public static GetPersistentWebSocketStatus provideGetPersistentWebSocketStatusUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPersistentWebSocketStatusUseCase(coreLogic, currentAuthorization));
  }
}
