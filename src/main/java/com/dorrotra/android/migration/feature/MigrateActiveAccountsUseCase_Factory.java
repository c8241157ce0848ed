/*
 * Builds MigrateActiveAccountsUseCase objects from four providers: core logic, the global and
 * per-user database providers, and the migration mapper. The factory keeps the providers and
 * resolves all four only when get runs. It then passes them to newInstance in that fixed order,
 * which must match the use case constructor.
 */
package com.dorrotra.android.migration.feature;

import com.dorrotra.android.migration.MigrationMapper;
import com.dorrotra.android.migration.globalDatabase.ScalaAppDataBaseProvider;
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateActiveAccountsUseCase_Factory implements Factory<MigrateActiveAccountsUseCase> {
  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * The global and per-user database providers have distinct types, so each field stays tied to
   * its own type and a swap would not compile.
   */
  private final Provider<ScalaAppDataBaseProvider> scalaGlobalDBProvider;

  private final Provider<ScalaUserDatabaseProvider> scalaUserDBProvider;

  private final Provider<MigrationMapper> mapperProvider;

  public MigrateActiveAccountsUseCase_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaAppDataBaseProvider> scalaGlobalDBProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDBProvider,
      Provider<MigrationMapper> mapperProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.scalaGlobalDBProvider = scalaGlobalDBProvider;
    this.scalaUserDBProvider = scalaUserDBProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call makes a new use case. The first provider that throws stops the rest from being
   * asked.
   */
  @Override
  public MigrateActiveAccountsUseCase get() {
    return newInstance(coreLogicProvider.get(), scalaGlobalDBProvider.get(), scalaUserDBProvider.get(), mapperProvider.get());
  }

  public static MigrateActiveAccountsUseCase_Factory create(
      Provider<CoreLogic> coreLogicProvider,
      Provider<ScalaAppDataBaseProvider> scalaGlobalDBProvider,
      Provider<ScalaUserDatabaseProvider> scalaUserDBProvider,
      Provider<MigrationMapper> mapperProvider) {
    return new MigrateActiveAccountsUseCase_Factory(coreLogicProvider, scalaGlobalDBProvider, scalaUserDBProvider, mapperProvider);
  }

  public static MigrateActiveAccountsUseCase newInstance(CoreLogic coreLogic,
      ScalaAppDataBaseProvider scalaGlobalDB, ScalaUserDatabaseProvider scalaUserDB,
      MigrationMapper mapper) {
    return new MigrateActiveAccountsUseCase(coreLogic, scalaGlobalDB, scalaUserDB, mapper);
  }
}
