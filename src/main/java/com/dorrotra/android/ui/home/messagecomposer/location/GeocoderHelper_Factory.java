/*
 * Dagger factory for GeocoderHelper. Each get pulls a Geocoder from the injected provider and
 * wraps it through newInstance, which also accepts a Geocoder supplied directly.
 */
package com.dorrotra.android.ui.home.messagecomposer.location;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderHelper_Factory implements Factory<GeocoderHelper> {
  private final Provider<Geocoder> geocoderProvider;

  public GeocoderHelper_Factory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public GeocoderHelper get() {
    // A new GeocoderHelper is built per call; any reuse of the Geocoder depends on its binding.
    return newInstance(geocoderProvider.get());
  }

  public static GeocoderHelper_Factory create(Provider<Geocoder> geocoderProvider) {
    return new GeocoderHelper_Factory(geocoderProvider);
  }

  public static GeocoderHelper newInstance(Geocoder geocoder) {
    return new GeocoderHelper(geocoder);
  }
}
