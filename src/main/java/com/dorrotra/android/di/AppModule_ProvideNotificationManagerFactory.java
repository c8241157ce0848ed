/*
 * Supplies the platform NotificationManager that AppModule derives from the application Context.
 * get() pulls the context from its Provider and passes it through provideNotificationManager.
 */
package com.dorrotra.android.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideNotificationManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(appContextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideNotificationManagerFactory(appContextProvider);
  }

  /**
   * Callers holding a Context can use this static method directly. A null module result raises
   * NullPointerException rather than being returned.
   */
  public static NotificationManager provideNotificationManager(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManager(appContext));
  }
}
