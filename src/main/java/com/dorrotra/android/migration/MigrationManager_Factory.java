/*
 * Builds MigrationManager objects from ten providers. The constructor only stores the providers;
 * each get() call pulls one value from every provider and hands them to newInstance, which calls
 * the MigrationManager constructor. Nothing is resolved until get() runs, so a provider that fails
 * shows up then, not when the factory is created. create and the public constructor are two equal
 * ways to build the factory. newInstance lets a caller that already holds the ten values skip the
 * providers entirely.
 */
package com.dorrotra.android.migration;

import android.app.NotificationManager;
import android.content.Context;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.migration.feature.MarkUsersAsNeedToBeMigrated;
import com.dorrotra.android.migration.feature.MigrateActiveAccountsUseCase;
import com.dorrotra.android.migration.feature.MigrateClientsDataUseCase;
import com.dorrotra.android.migration.feature.MigrateConversationsUseCase;
import com.dorrotra.android.migration.feature.MigrateMessagesUseCase;
import com.dorrotra.android.migration.feature.MigrateServerConfigUseCase;
import com.dorrotra.android.migration.feature.MigrateUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  /**
   * Each provider field is final and set once in the constructor. Whether a later get() yields a
   * fresh or a shared object depends on the provider, not on this class.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<MigrateServerConfigUseCase> migrateServerConfigProvider;

  private final Provider<MigrateActiveAccountsUseCase> migrateActiveAccountsProvider;

  private final Provider<MigrateClientsDataUseCase> migrateClientsDataProvider;

  private final Provider<MigrateUsersUseCase> migrateUsersProvider;

  private final Provider<MigrateConversationsUseCase> migrateConversationsProvider;

  private final Provider<MigrateMessagesUseCase> migrateMessagesProvider;

  private final Provider<MarkUsersAsNeedToBeMigrated> markUsersAsNeedToBeMigratedProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory never builds any migration
   * use case.
   */
  public MigrationManager_Factory(Provider<Context> applicationContextProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<MigrateServerConfigUseCase> migrateServerConfigProvider,
      Provider<MigrateActiveAccountsUseCase> migrateActiveAccountsProvider,
      Provider<MigrateClientsDataUseCase> migrateClientsDataProvider,
      Provider<MigrateUsersUseCase> migrateUsersProvider,
      Provider<MigrateConversationsUseCase> migrateConversationsProvider,
      Provider<MigrateMessagesUseCase> migrateMessagesProvider,
      Provider<MarkUsersAsNeedToBeMigrated> markUsersAsNeedToBeMigratedProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.migrateServerConfigProvider = migrateServerConfigProvider;
    this.migrateActiveAccountsProvider = migrateActiveAccountsProvider;
    this.migrateClientsDataProvider = migrateClientsDataProvider;
    this.migrateUsersProvider = migrateUsersProvider;
    this.migrateConversationsProvider = migrateConversationsProvider;
    this.migrateMessagesProvider = migrateMessagesProvider;
    this.markUsersAsNeedToBeMigratedProvider = markUsersAsNeedToBeMigratedProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Returns a new MigrationManager on every call. Nothing is cached here, so two calls give two
   * separate managers.
   */
  @Override
  public MigrationManager get() {
    // Providers are asked left to right in constructor order, context first and notification
    // manager last. If one throws, the ones after it are not asked and no manager is built.
    return newInstance(applicationContextProvider.get(), globalDataStoreProvider.get(), migrateServerConfigProvider.get(), migrateActiveAccountsProvider.get(), migrateClientsDataProvider.get(), migrateUsersProvider.get(), migrateConversationsProvider.get(), migrateMessagesProvider.get(), markUsersAsNeedToBeMigratedProvider.get(), notificationManagerProvider.get());
  }

  /**
   * Static twin of the constructor, with the same parameters in the same order; it adds no checks
   * and no caching.
   */
  public static MigrationManager_Factory create(Provider<Context> applicationContextProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<MigrateServerConfigUseCase> migrateServerConfigProvider,
      Provider<MigrateActiveAccountsUseCase> migrateActiveAccountsProvider,
      Provider<MigrateClientsDataUseCase> migrateClientsDataProvider,
      Provider<MigrateUsersUseCase> migrateUsersProvider,
      Provider<MigrateConversationsUseCase> migrateConversationsProvider,
      Provider<MigrateMessagesUseCase> migrateMessagesProvider,
      Provider<MarkUsersAsNeedToBeMigrated> markUsersAsNeedToBeMigratedProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new MigrationManager_Factory(applicationContextProvider, globalDataStoreProvider, migrateServerConfigProvider, migrateActiveAccountsProvider, migrateClientsDataProvider, migrateUsersProvider, migrateConversationsProvider, migrateMessagesProvider, markUsersAsNeedToBeMigratedProvider, notificationManagerProvider);
  }

  /**
   * Maps the ten resolved values one to one onto the MigrationManager constructor, so its
   * parameter order must match that constructor. Any change to the constructor needs the same
   * change here and in get().
   */
  public static MigrationManager newInstance(Context applicationContext,
      GlobalDataStore globalDataStore, MigrateServerConfigUseCase migrateServerConfig,
      MigrateActiveAccountsUseCase migrateActiveAccounts,
      MigrateClientsDataUseCase migrateClientsData, MigrateUsersUseCase migrateUsers,
      MigrateConversationsUseCase migrateConversations,
      MigrateMessagesUseCase migrateMessages,
      MarkUsersAsNeedToBeMigrated markUsersAsNeedToBeMigrated,
      NotificationManager notificationManager) {
    return new MigrationManager(applicationContext, globalDataStore, migrateServerConfig, migrateActiveAccounts, migrateClientsData, migrateUsers, migrateConversations, migrateMessages, markUsersAsNeedToBeMigrated, notificationManager);
  }
}
