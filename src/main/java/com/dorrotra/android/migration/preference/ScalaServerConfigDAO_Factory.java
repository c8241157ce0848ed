/*
 * Supplies ScalaServerConfigDAO objects through the Dagger Factory interface, built on top of a
 * ScalaBackendPreferences obtained from a Provider.
 */
package com.dorrotra.android.migration.preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalaServerConfigDAO_Factory implements Factory<ScalaServerConfigDAO> {
  private final Provider<ScalaBackendPreferences> scalaBackendPreferencesProvider;

  public ScalaServerConfigDAO_Factory(
      Provider<ScalaBackendPreferences> scalaBackendPreferencesProvider) {
    this.scalaBackendPreferencesProvider = scalaBackendPreferencesProvider;
  }

  @Override
  public ScalaServerConfigDAO get() {
    // If the provider is a ScalaBackendPreferences_Factory, this call also builds a new
    // preferences object, so each DAO gets its own unless the provider shares one.
    return newInstance(scalaBackendPreferencesProvider.get());
  }

  public static ScalaServerConfigDAO_Factory create(
      Provider<ScalaBackendPreferences> scalaBackendPreferencesProvider) {
    return new ScalaServerConfigDAO_Factory(scalaBackendPreferencesProvider);
  }

  public static ScalaServerConfigDAO newInstance(ScalaBackendPreferences scalaBackendPreferences) {
    return new ScalaServerConfigDAO(scalaBackendPreferences);
  }
}
