/*
 * Builds MigrationWorker objects from a caller-supplied Context and WorkerParameters, plus a
 * MigrationManager and a NotificationChannelsManager read from stored providers. create() wraps
 * the two providers in a new factory. get() resolves them on each call and passes all four values
 * to the static newInstance, which calls the MigrationWorker constructor.
 */
package com.dorrotra.android.workmanager.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dorrotra.android.migration.MigrationManager;
import com.dorrotra.android.notification.NotificationChannelsManager;

import javax.inject.Provider;

public final class MigrationWorker_Factory {
  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  public MigrationWorker_Factory(Provider<MigrationManager> migrationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    this.migrationManagerProvider = migrationManagerProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
  }

  /**
   * The two runtime arguments come first, matching the parameter order of the MigrationWorker
   * constructor. The provider values follow in declaration order.
   */
  public MigrationWorker get(Context appContext, WorkerParameters workerParameters) {
    return newInstance(appContext, workerParameters, migrationManagerProvider.get(), notificationChannelsManagerProvider.get());
  }

  public static MigrationWorker_Factory create(Provider<MigrationManager> migrationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    return new MigrationWorker_Factory(migrationManagerProvider, notificationChannelsManagerProvider);
  }

  public static MigrationWorker newInstance(Context appContext, WorkerParameters workerParameters,
      MigrationManager migrationManager,
      NotificationChannelsManager notificationChannelsManager) {
    return new MigrationWorker(appContext, workerParameters, migrationManager, notificationChannelsManager);
  }
}
