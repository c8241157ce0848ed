/*
 * Creates a KeyingMaterialsManager on demand for Dagger from a CoreLogic and a QualifiedID.
 * Construction just keeps references. get() performs both provider lookups and sends the results
 * through the static provideKeyingMaterialsManager, which calls the module and refuses a null
 * result.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.conversation.keyingmaterials.KeyingMaterialsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideKeyingMaterialsManagerFactory implements Factory<KeyingMaterialsManager> {
  /**
   * Holds the provider method; the factory itself builds nothing.
   */
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideKeyingMaterialsManagerFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * Each call can produce a new manager, depending on what the module returns, since this class
   * caches nothing.
   */
  @Override
  public KeyingMaterialsManager get() {
    return provideKeyingMaterialsManager(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Mirror of the constructor.
   */
  public static UseCaseModule_ProvideKeyingMaterialsManagerFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideKeyingMaterialsManagerFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static KeyingMaterialsManager provideKeyingMaterialsManager(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyingMaterialsManager(coreLogic, currentAuthorization));
  }
}
