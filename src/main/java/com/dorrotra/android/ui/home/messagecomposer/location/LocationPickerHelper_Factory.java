/*
 * Dagger factory for LocationPickerHelper, which takes a Context, a CoroutineScope, a Function0
 * returning Long, a GeocoderHelper and LocationPickerParameters. The five providers are stored at
 * construction and read only when get runs, in constructor order. newInstance then calls the
 * constructor directly.
 */
package com.dorrotra.android.ui.home.messagecomposer.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LocationPickerHelper_Factory implements Factory<LocationPickerHelper> {
  private final Provider<Context> contextProvider;

  /**
   * The scope comes from the container, so the lifetime of any coroutines the helper launches in
   * it is set by whoever binds that CoroutineScope.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Injects a function rather than a fixed number, so the helper gets a new timestamp each time it
   * invokes it instead of one captured when it was built.
   */
  private final Provider<Function0<Long>> currentTimestampProvider;

  private final Provider<GeocoderHelper> geocoderHelperProvider;

  private final Provider<LocationPickerParameters> parametersProvider;

  public LocationPickerHelper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Function0<Long>> currentTimestampProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<LocationPickerParameters> parametersProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.currentTimestampProvider = currentTimestampProvider;
    this.geocoderHelperProvider = geocoderHelperProvider;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public LocationPickerHelper get() {
    // Resolved left to right; if any provider throws, the later ones are not called and no helper
    // is created.
    return newInstance(contextProvider.get(), scopeProvider.get(), currentTimestampProvider.get(), geocoderHelperProvider.get(), parametersProvider.get());
  }

  public static LocationPickerHelper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Function0<Long>> currentTimestampProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<LocationPickerParameters> parametersProvider) {
    return new LocationPickerHelper_Factory(contextProvider, scopeProvider, currentTimestampProvider, geocoderHelperProvider, parametersProvider);
  }

  public static LocationPickerHelper newInstance(Context context, CoroutineScope scope,
      Function0<Long> currentTimestamp, GeocoderHelper geocoderHelper,
      LocationPickerParameters parameters) {
    return new LocationPickerHelper(context, scope, currentTimestamp, geocoderHelper, parameters);
  }
}
