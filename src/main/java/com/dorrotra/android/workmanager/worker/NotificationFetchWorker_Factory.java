/*
 * Builds NotificationFetchWorker objects from a Context and WorkerParameters given at call time,
 * together with a WireNotificationManager and a NotificationChannelsManager from stored providers.
 * Because get() needs those two runtime values, the class does not implement dagger's Factory.
 * get() resolves both providers and forwards everything to the static newInstance. create() only
 * wraps the providers.
 */
package com.dorrotra.android.workmanager.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dorrotra.android.notification.NotificationChannelsManager;
import com.dorrotra.android.notification.WireNotificationManager;

import javax.inject.Provider;

public final class NotificationFetchWorker_Factory {
  private final Provider<WireNotificationManager> wireNotificationManagerProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  public NotificationFetchWorker_Factory(
      Provider<WireNotificationManager> wireNotificationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    this.wireNotificationManagerProvider = wireNotificationManagerProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
  }

  /**
   * A fresh worker is built on every call, but the two managers may be shared objects, depending
   * on how their providers are bound.
   */
  public NotificationFetchWorker get(Context appContext, WorkerParameters workerParameters) {
    return newInstance(appContext, workerParameters, wireNotificationManagerProvider.get(), notificationChannelsManagerProvider.get());
  }

  public static NotificationFetchWorker_Factory create(
      Provider<WireNotificationManager> wireNotificationManagerProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    return new NotificationFetchWorker_Factory(wireNotificationManagerProvider, notificationChannelsManagerProvider);
  }

  public static NotificationFetchWorker newInstance(Context appContext,
      WorkerParameters workerParameters, WireNotificationManager wireNotificationManager,
      NotificationChannelsManager notificationChannelsManager) {
    return new NotificationFetchWorker(appContext, workerParameters, wireNotificationManager, notificationChannelsManager);
  }
}
