/*
 * Exposes KeyModule.provide for LocationPickerViewModel as a Dagger Factory of Boolean through one
 * shared, stateless instance.
 */
package com.dorrotra.android.ui.home.messagecomposer.location;

import dagger.internal.Factory;

public final class LocationPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same holder instance instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LocationPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
