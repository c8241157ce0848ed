/*
 * Dagger factory for LocationPickerHelperFlavor, which needs a Context, a GeocoderHelper and a
 * LocationPickerHelper. The constructor and create only store the three providers. Nothing is
 * resolved until get reads them and passes the results to newInstance.
 */
package com.dorrotra.android.ui.home.messagecomposer.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPickerHelperFlavor_Factory implements Factory<LocationPickerHelperFlavor> {
  private final Provider<Context> contextProvider;

  private final Provider<GeocoderHelper> geocoderHelperProvider;

  /**
   * Supplies the full LocationPickerHelper, which also needs a GeocoderHelper of its own. The
   * flavor class therefore receives a geocoder helper both directly and inside this helper.
   */
  private final Provider<LocationPickerHelper> locationPickerHelperProvider;

  public LocationPickerHelperFlavor_Factory(Provider<Context> contextProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<LocationPickerHelper> locationPickerHelperProvider) {
    this.contextProvider = contextProvider;
    this.geocoderHelperProvider = geocoderHelperProvider;
    this.locationPickerHelperProvider = locationPickerHelperProvider;
  }

  @Override
  public LocationPickerHelperFlavor get() {
    // Providers are resolved in constructor order: context, geocoder helper, then picker helper.
    // If one throws, the later ones are not called and no instance is built.
    return newInstance(contextProvider.get(), geocoderHelperProvider.get(), locationPickerHelperProvider.get());
  }

  public static LocationPickerHelperFlavor_Factory create(Provider<Context> contextProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<LocationPickerHelper> locationPickerHelperProvider) {
    return new LocationPickerHelperFlavor_Factory(contextProvider, geocoderHelperProvider, locationPickerHelperProvider);
  }

  public static LocationPickerHelperFlavor newInstance(Context context,
      GeocoderHelper geocoderHelper, LocationPickerHelper locationPickerHelper) {
    return new LocationPickerHelperFlavor(context, geocoderHelper, locationPickerHelper);
  }
}
