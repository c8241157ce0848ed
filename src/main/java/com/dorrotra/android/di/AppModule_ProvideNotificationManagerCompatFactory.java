/*
 * Supplies the androidx NotificationManagerCompat that AppModule builds from the application
 * Context. Unlike the dependency-free factories, it stores a Context Provider, so each create()
 * call builds a new factory.
 */
package com.dorrotra.android.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideNotificationManagerCompatFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The context is resolved from the provider on each get() call, then passed to the static
    // method.
    return provideNotificationManagerCompat(appContextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(appContextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context appContext) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManagerCompat(appContext));
  }
}
