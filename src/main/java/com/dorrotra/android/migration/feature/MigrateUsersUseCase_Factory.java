/*
 * Builds MigrateUsersUseCase objects from core logic, the per-user database provider and the
 * migration mapper, the same inputs as the conversations and messages factories. Nothing is
 * resolved when the factory is made. Each get call asks all three providers in order and passes
 * the results to newInstance, producing a new use case every time.
 */
package com.dorrotra.android.migration.feature;

import com.dorrotra.android.migration.MigrationMapper;
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateUsersUseCase_Factory implements Factory<MigrateUsersUseCase> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider;

  private final Provider<MigrationMapper> mapperProvider;

  public MigrateUsersUseCase_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider,
      Provider<MigrationMapper> mapperProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.scalaUserDatabaseProvider = scalaUserDatabaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MigrateUsersUseCase get() {
    return newInstance(coreLogicProvider.get(), scalaUserDatabaseProvider.get(), mapperProvider.get());
  }

  public static MigrateUsersUseCase_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider,
      Provider<MigrationMapper> mapperProvider) {
    return new MigrateUsersUseCase_Factory(coreLogicProvider, scalaUserDatabaseProvider, mapperProvider);
  }

  /**
   * Argument order follows the MigrateUsersUseCase constructor, so this method and get() must be
   * kept in step with it.
   */
  public static MigrateUsersUseCase newInstance(CoreLogic coreLogic,
      ScalaUserDatabaseProvider scalaUserDatabaseProvider, MigrationMapper mapper) {
    return new MigrateUsersUseCase(coreLogic, scalaUserDatabaseProvider, mapper);
  }
}
