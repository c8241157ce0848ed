/*
 * Supplies an Android Geocoder that AppModule builds from a Context. get() obtains the context
 * from the wrapped Provider each time and runs it through provideGeocoder.
 */
package com.dorrotra.android.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideGeocoderFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(appContextProvider.get());
  }

  public static AppModule_ProvideGeocoderFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideGeocoderFactory(appContextProvider);
  }

  public static Geocoder provideGeocoder(Context context) {
    // The null check turns a null module result into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGeocoder(context));
  }
}
