/*
 * Supplies ScalaBackendPreferences objects through the Dagger Factory interface, taking the
 * application Context from a Provider at request time.
 */
package com.dorrotra.android.migration.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalaBackendPreferences_Factory implements Factory<ScalaBackendPreferences> {
  private final Provider<Context> applicationContextProvider;

  public ScalaBackendPreferences_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ScalaBackendPreferences get() {
    // Reads the provider and builds a new ScalaBackendPreferences on every call, so sharing one
    // instance depends on how callers hold the result.
    return newInstance(applicationContextProvider.get());
  }

  public static ScalaBackendPreferences_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ScalaBackendPreferences_Factory(applicationContextProvider);
  }

  /**
   * A direct construction path that skips the provider; get also ends here.
   */
  public static ScalaBackendPreferences newInstance(Context applicationContext) {
    return new ScalaBackendPreferences(applicationContext);
  }
}
