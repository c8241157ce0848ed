/*
 * Builds MigrateConversationsUseCase objects from three providers: core logic, the per-user
 * database provider and the migration mapper. get resolves them in that order each time it is
 * called and hands them to newInstance. Every call therefore yields a separate use case, built
 * from whatever the providers return at that moment.
 */
package com.dorrotra.android.migration.feature;

import com.dorrotra.android.migration.MigrationMapper;
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateConversationsUseCase_Factory implements Factory<MigrateConversationsUseCase> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider;

  private final Provider<MigrationMapper> mapperProvider;

  public MigrateConversationsUseCase_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider,
      Provider<MigrationMapper> mapperProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.scalaUserDatabaseProvider = scalaUserDatabaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MigrateConversationsUseCase get() {
    return newInstance(coreLogicProvider.get(), scalaUserDatabaseProvider.get(), mapperProvider.get());
  }

  public static MigrateConversationsUseCase_Factory create(
      Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider,
      Provider<MigrationMapper> mapperProvider) {
    return new MigrateConversationsUseCase_Factory(coreLogicProvider, scalaUserDatabaseProvider, mapperProvider);
  }

  /**
   * Direct path for callers that already hold resolved values. The argument order is the use case
   * constructor's, so the two must change together.
   */
  public static MigrateConversationsUseCase newInstance(CoreLogic coreLogic,
      ScalaUserDatabaseProvider scalaUserDatabaseProvider, MigrationMapper mapper) {
    return new MigrateConversationsUseCase(coreLogic, scalaUserDatabaseProvider, mapper);
  }
}
