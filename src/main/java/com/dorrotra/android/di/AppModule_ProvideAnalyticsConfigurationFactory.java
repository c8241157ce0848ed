/*
 * Supplies the AnalyticsConfiguration built by AppModule. It needs no inputs, so one shared
 * factory instance, held lazily in InstanceHolder, serves every create() call.
 */
package com.dorrotra.android.di;

import com.dorrotra.android.ui.analytics.AnalyticsConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnalyticsConfigurationFactory implements Factory<AnalyticsConfiguration> {
  @Override
  public AnalyticsConfiguration get() {
    return provideAnalyticsConfiguration();
  }

  public static AppModule_ProvideAnalyticsConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsConfiguration provideAnalyticsConfiguration() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsConfiguration());
  }

  /**
   * The nested holder class is initialized on first access to INSTANCE, and the JVM does this once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAnalyticsConfigurationFactory INSTANCE = new AppModule_ProvideAnalyticsConfigurationFactory();
  }
}
