/*
 * Supplies ScalaCryptoBoxDirectoryProvider objects through the Dagger Factory interface, with the
 * application Context obtained from a Provider only when an instance is requested.
 */
package com.dorrotra.android.migration.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalaCryptoBoxDirectoryProvider_Factory implements Factory<ScalaCryptoBoxDirectoryProvider> {
  private final Provider<Context> applicationContextProvider;

  public ScalaCryptoBoxDirectoryProvider_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ScalaCryptoBoxDirectoryProvider get() {
    // There is no caching, so two calls give two separate directory provider objects, each built
    // from whatever Context the provider returns at that time.
    return newInstance(applicationContextProvider.get());
  }

  public static ScalaCryptoBoxDirectoryProvider_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ScalaCryptoBoxDirectoryProvider_Factory(applicationContextProvider);
  }

  public static ScalaCryptoBoxDirectoryProvider newInstance(Context applicationContext) {
    return new ScalaCryptoBoxDirectoryProvider(applicationContext);
  }
}
