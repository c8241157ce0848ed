/*
 * Supplies NotificationChannelsManager objects through the Dagger Factory interface from a Context
 * and a NotificationManagerCompat. Each is taken from a Provider only when get is called, and each
 * call produces a new manager.
 */
package com.dorrotra.android.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelsManager_Factory implements Factory<NotificationChannelsManager> {
  private final Provider<Context> contextProvider;

  /**
   * MessageNotificationManager_Factory also requests this dependency type, so both managers may
   * share one compat instance if the provider returns the same one.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public NotificationChannelsManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public NotificationChannelsManager get() {
    return newInstance(contextProvider.get(), notificationManagerCompatProvider.get());
  }

  public static NotificationChannelsManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new NotificationChannelsManager_Factory(contextProvider, notificationManagerCompatProvider);
  }

  /**
   * A static path that builds the manager directly from ready values, bypassing providers.
   */
  public static NotificationChannelsManager newInstance(Context context,
      NotificationManagerCompat notificationManagerCompat) {
    return new NotificationChannelsManager(context, notificationManagerCompat);
  }
}
