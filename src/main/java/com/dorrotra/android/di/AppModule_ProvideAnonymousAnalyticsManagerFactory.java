/*
 * Supplies the AnonymousAnalyticsManager from AppModule, which needs no dependencies. create()
 * hands out a single lazily built factory, and get() delegates to the static provide method.
 */
package com.dorrotra.android.di;

import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnonymousAnalyticsManagerFactory implements Factory<AnonymousAnalyticsManager> {
  @Override
  public AnonymousAnalyticsManager get() {
    return provideAnonymousAnalyticsManager();
  }

  public static AppModule_ProvideAnonymousAnalyticsManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnonymousAnalyticsManager provideAnonymousAnalyticsManager() {
    // A null from the module raises NullPointerException here instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnonymousAnalyticsManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAnonymousAnalyticsManagerFactory INSTANCE = new AppModule_ProvideAnonymousAnalyticsManagerFactory();
  }
}
