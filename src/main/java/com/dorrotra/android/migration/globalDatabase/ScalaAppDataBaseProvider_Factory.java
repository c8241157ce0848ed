/*
 * Supplies ScalaAppDataBaseProvider objects through the Dagger Factory interface, reading the
 * application Context lazily from a Provider.
 */
package com.dorrotra.android.migration.globalDatabase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalaAppDataBaseProvider_Factory implements Factory<ScalaAppDataBaseProvider> {
  /**
   * Held unresolved, so the Context is fetched only when get runs, not when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  public ScalaAppDataBaseProvider_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ScalaAppDataBaseProvider get() {
    // Each call fetches the Context again and constructs a fresh instance, because nothing is
    // cached here.
    return newInstance(applicationContextProvider.get());
  }

  public static ScalaAppDataBaseProvider_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ScalaAppDataBaseProvider_Factory(applicationContextProvider);
  }

  public static ScalaAppDataBaseProvider newInstance(Context applicationContext) {
    return new ScalaAppDataBaseProvider(applicationContext);
  }
}
