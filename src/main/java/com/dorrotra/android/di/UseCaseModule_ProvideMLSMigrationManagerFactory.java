/*
 * Builds an MLSMigrationManager for injection from a CoreLogic and a QualifiedID resolved through
 * providers at request time. get() forwards them to the static provideMLSMigrationManager, which
 * calls the module's method and rejects null.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.mlsmigration.MLSMigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMLSMigrationManagerFactory implements Factory<MLSMigrationManager> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Read lazily, so the identifier used is the one current at each get().
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMLSMigrationManagerFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * CoreLogic resolves first. If either provider throws, no manager is built.
   */
  @Override
  public MLSMigrationManager get() {
    return provideMLSMigrationManager(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Stores references only; neither provider is called here.
   */
  public static UseCaseModule_ProvideMLSMigrationManagerFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMLSMigrationManagerFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static MLSMigrationManager provideMLSMigrationManager(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideMLSMigrationManager(coreLogic, currentAuthorization));
  }
}
