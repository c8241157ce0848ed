/*
 * Supplies ScalaUserDatabaseProvider objects through the Dagger Factory interface from an
 * application Context held behind a Provider.
 */
package com.dorrotra.android.migration.userDatabase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalaUserDatabaseProvider_Factory implements Factory<ScalaUserDatabaseProvider> {
  private final Provider<Context> applicationContextProvider;

  public ScalaUserDatabaseProvider_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ScalaUserDatabaseProvider get() {
    // The Context is resolved at this moment rather than at factory creation, and each call
    // results in a new ScalaUserDatabaseProvider.
    return newInstance(applicationContextProvider.get());
  }

  public static ScalaUserDatabaseProvider_Factory create(
      Provider<Context> applicationContextProvider) {
    // Only stores the provider, so no Context is read here.
    return new ScalaUserDatabaseProvider_Factory(applicationContextProvider);
  }

  public static ScalaUserDatabaseProvider newInstance(Context applicationContext) {
    return new ScalaUserDatabaseProvider(applicationContext);
  }
}
