/*
 * Builds DeleteConversationLocallyWorker objects whose Context and WorkerParameters come from the
 * caller. Only CoreLogic and NotificationChannelsManager are taken from stored providers. The
 * class does not implement dagger's Factory, because the single-argument get() of that interface
 * cannot carry the two runtime values. get() mixes the supplied values with the provider results
 * and hands all four to newInstance.
 */
package com.dorrotra.android.workmanager.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dorrotra.android.notification.NotificationChannelsManager;
import com.dorrotra.kalium.logic.CoreLogic;

import javax.inject.Provider;

public final class DeleteConversationLocallyWorker_Factory {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  public DeleteConversationLocallyWorker_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
  }

  /**
   * The caller must pass the app Context and the WorkerParameters of the current run. The
   * providers are resolved anew on each call.
   */
  public DeleteConversationLocallyWorker get(Context appContext,
      WorkerParameters workerParameters) {
    return newInstance(appContext, workerParameters, coreLogicProvider.get(), notificationChannelsManagerProvider.get());
  }

  public static DeleteConversationLocallyWorker_Factory create(
      Provider<CoreLogic> coreLogicProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider) {
    return new DeleteConversationLocallyWorker_Factory(coreLogicProvider, notificationChannelsManagerProvider);
  }

  public static DeleteConversationLocallyWorker newInstance(Context appContext,
      WorkerParameters workerParameters, CoreLogic coreLogic,
      NotificationChannelsManager notificationChannelsManager) {
    return new DeleteConversationLocallyWorker(appContext, workerParameters, coreLogic, notificationChannelsManager);
  }
}
