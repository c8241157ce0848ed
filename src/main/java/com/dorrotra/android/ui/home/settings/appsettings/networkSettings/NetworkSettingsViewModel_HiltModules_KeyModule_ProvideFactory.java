/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. create() returns one lazily created
 * shared instance, and get() returns the boxed true.
 */
package com.dorrotra.android.ui.home.settings.appsettings.networkSettings;

import dagger.internal.Factory;

public final class NetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * No state is held, so one instance serves every caller. It comes from the nested holder class,
   * which is initialized only on first use.
   */
  public static NetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetworkSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
