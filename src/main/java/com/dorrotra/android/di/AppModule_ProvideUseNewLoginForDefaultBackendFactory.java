/*
 * Supplies a boolean setting from AppModule through a single lazily created factory shared by
 * every create() call.
 */
package com.dorrotra.android.di;

import dagger.internal.Factory;

public final class AppModule_ProvideUseNewLoginForDefaultBackendFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideUseNewLoginForDefaultBackend();
  }

  public static AppModule_ProvideUseNewLoginForDefaultBackendFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideUseNewLoginForDefaultBackend() {
    // This returns a primitive boolean, so there is no null check; get() autoboxes it to Boolean.
    return AppModule.INSTANCE.provideUseNewLoginForDefaultBackend();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideUseNewLoginForDefaultBackendFactory INSTANCE = new AppModule_ProvideUseNewLoginForDefaultBackendFactory();
  }
}
