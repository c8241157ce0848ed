/*
 * Builds SingleUserMigrationWorker objects from a Context and WorkerParameters given to get(),
 * with a MigrationManager and a NotificationChannelsManager taken from stored providers. create()
 * wraps the two providers in a new factory. get() resolves them and passes all four values to the
 * static newInstance, which runs the SingleUserMigrationWorker constructor.
 */
package com.dorrotra.android.workmanager.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dorrotra.android.migration.MigrationManager;
import com.dorrotra.android.notification.NotificationChannelsManager;

import javax.inject.Provider;

public final class SingleUserMigrationWorker_Factory {
  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  public SingleUserMigrationWorker_Factory(Provider<MigrationManager> migrationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    this.migrationManagerProvider = migrationManagerProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
  }

  /**
   * The providers are resolved on each call and never cached here. The Context and
   * WorkerParameters must be the ones for the current work run.
   */
  public SingleUserMigrationWorker get(Context appContext, WorkerParameters workerParameters) {
    return newInstance(appContext, workerParameters, migrationManagerProvider.get(), notificationChannelsManagerProvider.get());
  }

  public static SingleUserMigrationWorker_Factory create(
      Provider<MigrationManager> migrationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    return new SingleUserMigrationWorker_Factory(migrationManagerProvider, notificationChannelsManagerProvider);
  }

  public static SingleUserMigrationWorker newInstance(Context appContext,
      WorkerParameters workerParameters, MigrationManager migrationManager,
      NotificationChannelsManager notificationChannelsManager) {
    return new SingleUserMigrationWorker(appContext, workerParameters, migrationManager, notificationChannelsManager);
  }
}
