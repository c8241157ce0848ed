/*
 * Provides an MLSClientManager to Dagger. The module's provideMLSClientManager builds it from a
 * CoreLogic and a QualifiedID. This class fetches those from providers when get() is called and
 * guards against a null return.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.client.MLSClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMLSClientManagerFactory implements Factory<MLSClientManager> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Queried after the CoreLogic provider on each get().
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMLSClientManagerFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * No memoization: every call repeats the lookups and the module call.
   */
  @Override
  public MLSClientManager get() {
    return provideMLSClientManager(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Builds a new factory around the same module and providers.
   */
  public static UseCaseModule_ProvideMLSClientManagerFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMLSClientManagerFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Passes the arguments through unchanged; a null from the module raises NullPointerException.
   */
  public static MLSClientManager provideMLSClientManager(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideMLSClientManager(coreLogic, currentAuthorization));
  }
}
