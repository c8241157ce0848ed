/*
 * Dagger factory for LocationPickerViewModel. Its single dependency has the type
 * LocationPickerHelperFlavor, even though the field and parameter are named locationPickerHelper.
 * get resolves it and builds a new view model through newInstance.
 */
package com.dorrotra.android.ui.home.messagecomposer.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPickerViewModel_Factory implements Factory<LocationPickerViewModel> {
  private final Provider<LocationPickerHelperFlavor> locationPickerHelperProvider;

  public LocationPickerViewModel_Factory(
      Provider<LocationPickerHelperFlavor> locationPickerHelperProvider) {
    this.locationPickerHelperProvider = locationPickerHelperProvider;
  }

  @Override
  public LocationPickerViewModel get() {
    // A new view model is created on each call from whatever flavor instance the provider returns
    // at that moment.
    return newInstance(locationPickerHelperProvider.get());
  }

  public static LocationPickerViewModel_Factory create(
      Provider<LocationPickerHelperFlavor> locationPickerHelperProvider) {
    return new LocationPickerViewModel_Factory(locationPickerHelperProvider);
  }

  public static LocationPickerViewModel newInstance(LocationPickerHelperFlavor locationPickerHelper) {
    return new LocationPickerViewModel(locationPickerHelper);
  }
}
