/*
 * Builds PersistentWebsocketCheckWorker objects from a caller-supplied Context and
 * WorkerParameters, plus a StartPersistentWebsocketIfNecessaryUseCase and a
 * NotificationChannelsManager read from stored providers. The constructor and create() only keep
 * the two providers. get() resolves them each time and hands all four values to the static
 * newInstance, which calls the worker constructor. WireWorkerFactory_Factory reads the same
 * use-case type.
 */
package com.dorrotra.android.workmanager.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase;
import com.dorrotra.android.notification.NotificationChannelsManager;

import javax.inject.Provider;

public final class PersistentWebsocketCheckWorker_Factory {
  private final Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebsocketIfNecessaryProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  public PersistentWebsocketCheckWorker_Factory(
      Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebsocketIfNecessaryProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    this.startPersistentWebsocketIfNecessaryProvider = startPersistentWebsocketIfNecessaryProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
  }

  /**
   * Both providers are asked for a value on every call, in declaration order. No instance is kept
   * between calls, so each scheduled run receives its own worker.
   */
  public PersistentWebsocketCheckWorker get(Context appContext, WorkerParameters workerParameters) {
    return newInstance(appContext, workerParameters, startPersistentWebsocketIfNecessaryProvider.get(), notificationChannelsManagerProvider.get());
  }

  public static PersistentWebsocketCheckWorker_Factory create(
      Provider<StartPersistentWebsocketIfNecessaryUseCase> startPersistentWebsocketIfNecessaryProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    return new PersistentWebsocketCheckWorker_Factory(startPersistentWebsocketIfNecessaryProvider, notificationChannelsManagerProvider);
  }

  /**
   * This method runs no checks and only forwards its arguments. Its parameter order must stay
   * aligned with the PersistentWebsocketCheckWorker constructor.
   */
  public static PersistentWebsocketCheckWorker newInstance(Context appContext,
      WorkerParameters workerParameters,
      StartPersistentWebsocketIfNecessaryUseCase startPersistentWebsocketIfNecessary,
      NotificationChannelsManager notificationChannelsManager) {
    return new PersistentWebsocketCheckWorker(appContext, workerParameters, startPersistentWebsocketIfNecessary, notificationChannelsManager);
  }
}
