/*
 * Supplies the LocationPickerParameters object defined in AppModule. With no dependencies, one
 * factory instance is created lazily on the first create() call and reused afterwards.
 */
package com.dorrotra.android.di;

import com.dorrotra.android.ui.home.messagecomposer.location.LocationPickerParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocationPickerParametersFactory implements Factory<LocationPickerParameters> {
  @Override
  public LocationPickerParameters get() {
    return provideLocationPickerParameters();
  }

  public static AppModule_ProvideLocationPickerParametersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPickerParameters provideLocationPickerParameters() {
    // Throws NullPointerException if the module returns null, so injected classes can rely on a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationPickerParameters());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideLocationPickerParametersFactory INSTANCE = new AppModule_ProvideLocationPickerParametersFactory();
  }
}
