/*
 * Builds MigrateMessagesUseCase objects from the same three provider types as the conversations
 * factory: core logic, the per-user database provider and the migration mapper. The providers are
 * stored without being called and are resolved only inside get, in field order. The results go
 * straight to newInstance.
 */
package com.dorrotra.android.migration.feature;

import com.dorrotra.android.migration.MigrationMapper;
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateMessagesUseCase_Factory implements Factory<MigrateMessagesUseCase> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider;

  private final Provider<MigrationMapper> mapperProvider;

  public MigrateMessagesUseCase_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider,
      Provider<MigrationMapper> mapperProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.scalaUserDatabaseProvider = scalaUserDatabaseProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * No instance is reused, so two calls give two use cases. They may still share a mapper or
   * database provider if the providers return shared objects.
   */
  @Override
  public MigrateMessagesUseCase get() {
    return newInstance(coreLogicProvider.get(), scalaUserDatabaseProvider.get(), mapperProvider.get());
  }

  public static MigrateMessagesUseCase_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDatabaseProvider,
      Provider<MigrationMapper> mapperProvider) {
    return new MigrateMessagesUseCase_Factory(coreLogicProvider, scalaUserDatabaseProvider, mapperProvider);
  }

  public static MigrateMessagesUseCase newInstance(CoreLogic coreLogic,
      ScalaUserDatabaseProvider scalaUserDatabaseProvider, MigrationMapper mapper) {
    return new MigrateMessagesUseCase(coreLogic, scalaUserDatabaseProvider, mapper);
  }
}
