/*
 * Supplies MessageNotificationManager objects through the Dagger Factory interface from four
 * providers: a Context, the androidx NotificationManagerCompat wrapper, the platform
 * NotificationManager and a LockCodeTimeManager. The constructor and create store the providers
 * without touching them. Only get resolves them, in constructor order, and then calls newInstance,
 * so every request builds a new manager from whatever the providers return at that time.
 */
package com.dorrotra.android.notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageNotificationManager_Factory implements Factory<MessageNotificationManager> {
  private final Provider<Context> contextProvider;

  /**
   * The compat wrapper and the platform NotificationManager are separate dependencies, so the
   * manager receives both, and neither is derived from the other here.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<LockCodeTimeManager> lockCodeTimeManagerProvider;

  public MessageNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.lockCodeTimeManagerProvider = lockCodeTimeManagerProvider;
  }

  @Override
  public MessageNotificationManager get() {
    // The providers are read left to right, so a provider that throws stops construction before
    // any later provider is consulted.
    return newInstance(contextProvider.get(), notificationManagerCompatProvider.get(), notificationManagerProvider.get(), lockCodeTimeManagerProvider.get());
  }

  public static MessageNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider) {
    return new MessageNotificationManager_Factory(contextProvider, notificationManagerCompatProvider, notificationManagerProvider, lockCodeTimeManagerProvider);
  }

  public static MessageNotificationManager newInstance(Context context,
      NotificationManagerCompat notificationManagerCompat,
      NotificationManager notificationManager, LockCodeTimeManager lockCodeTimeManager) {
    return new MessageNotificationManager(context, notificationManagerCompat, notificationManager, lockCodeTimeManager);
  }
}
