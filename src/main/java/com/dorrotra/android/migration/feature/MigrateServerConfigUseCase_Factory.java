/*
 * Builds MigrateServerConfigUseCase objects from two providers, core logic and a
 * ScalaServerConfigDAO, with no mapper or database provider. get resolves both, in that order, on
 * every call. It forwards them to newInstance, which calls the use case constructor in the same
 * order.
 */
package com.dorrotra.android.migration.feature;

import com.dorrotra.android.migration.preference.ScalaServerConfigDAO;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateServerConfigUseCase_Factory implements Factory<MigrateServerConfigUseCase> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<ScalaServerConfigDAO> scalaServerConfigDAOProvider;

  public MigrateServerConfigUseCase_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaServerConfigDAO> scalaServerConfigDAOProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.scalaServerConfigDAOProvider = scalaServerConfigDAOProvider;
  }

  @Override
  public MigrateServerConfigUseCase get() {
    return newInstance(coreLogicProvider.get(), scalaServerConfigDAOProvider.get());
  }

  /**
   * Static counterpart of the constructor; it neither checks nor resolves the providers.
   */
  public static MigrateServerConfigUseCase_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaServerConfigDAO> scalaServerConfigDAOProvider) {
    return new MigrateServerConfigUseCase_Factory(coreLogicProvider, scalaServerConfigDAOProvider);
  }

  public static MigrateServerConfigUseCase newInstance(CoreLogic coreLogic,
      ScalaServerConfigDAO scalaServerConfigDAO) {
    return new MigrateServerConfigUseCase(coreLogic, scalaServerConfigDAO);
  }
}
