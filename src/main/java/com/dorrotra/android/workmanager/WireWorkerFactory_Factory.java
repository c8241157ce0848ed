/*
 * Builds WireWorkerFactory objects for Dagger from five providers: the notification manager, the
 * notification channels manager, the migration manager, the persistent-websocket use case and
 * CoreLogic. The constructor stores the providers. get() resolves all five and passes them in a
 * fixed order to newInstance, which calls the WireWorkerFactory constructor. create() wraps the
 * same providers in a new factory. The argument order in get() and newInstance must match the
 * WireWorkerFactory constructor.
 */
package com.dorrotra.android.workmanager;

import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase;
import com.dorrotra.android.migration.MigrationManager;
import com.dorrotra.android.notification.NotificationChannelsManager;
import com.dorrotra.android.notification.WireNotificationManager;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireWorkerFactory_Factory implements Factory<WireWorkerFactory> {
  private final Provider<WireNotificationManager> wireNotificationManagerProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  /**
   * This provider is the same StartPersistentWebsocketIfNecessaryUseCase binding that the
   * websocket check worker's factory reads. The two classes share the use case's type, so a change
   * to that type affects both.
   */
  private final Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebsocketIfNecessaryProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public WireWorkerFactory_Factory(Provider<WireNotificationManager> wireNotificationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebsocketIfNecessaryProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.wireNotificationManagerProvider = wireNotificationManagerProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.startPersistentWebsocketIfNecessaryProvider = startPersistentWebsocketIfNecessaryProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public WireWorkerFactory get() {
    // All five providers are queried on every call, from left to right. If a provider throws or is
    // slow, that happens here, before the WireWorkerFactory constructor runs. No instance is
    // cached between calls.
    return newInstance(wireNotificationManagerProvider.get(), notificationChannelsManagerProvider.get(), migrationManagerProvider.get(), startPersistentWebsocketIfNecessaryProvider.get(), coreLogicProvider.get());
  }

  public static WireWorkerFactory_Factory create(
      Provider<WireNotificationManager> wireNotificationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebsocketIfNecessaryProvider,
      Provider<CoreLogic> coreLogicProvider) {
    return new WireWorkerFactory_Factory(wireNotificationManagerProvider, notificationChannelsManagerProvider, migrationManagerProvider, startPersistentWebsocketIfNecessaryProvider, coreLogicProvider);
  }

  /**
   * This method is static so it can be called with ready-made dependencies and no Provider
   * wrappers. It adds no checks of its own, so a null argument goes straight to the constructor.
   */
  public static WireWorkerFactory newInstance(WireNotificationManager wireNotificationManager,
      NotificationChannelsManager notificationChannelsManager, MigrationManager migrationManager,
      StartPersistentWebsocketIfNecessaryUseCase startPersistentWebsocketIfNecessary,
      CoreLogic coreLogic) {
    return new WireWorkerFactory(wireNotificationManager, notificationChannelsManager, migrationManager, startPersistentWebsocketIfNecessary, coreLogic);
  }
}
