/*
 * Supplies the app version integer from AppModule through a single shared, lazily created factory.
 */
package com.dorrotra.android.di;

import dagger.internal.Factory;

public final class AppModule_ProvideCurrentAppVersionFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return provideCurrentAppVersion();
  }

  public static AppModule_ProvideCurrentAppVersionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This returns a primitive int, so no null check is needed; get() boxes it into an Integer.
   */
  public static int provideCurrentAppVersion() {
    return AppModule.INSTANCE.provideCurrentAppVersion();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCurrentAppVersionFactory INSTANCE = new AppModule_ProvideCurrentAppVersionFactory();
  }
}
