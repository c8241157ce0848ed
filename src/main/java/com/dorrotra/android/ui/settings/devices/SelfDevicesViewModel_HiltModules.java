/*
 * Registers SelfDevicesViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * its class. BindsModule adds the instance to the view-model map, and KeyModule adds a true flag
 * to the key set marking the class as known.
 */
package com.dorrotra.android.ui.settings.devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelfDevicesViewModel_HiltModules {
  private SelfDevicesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfDevicesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SelfDevicesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The class key carries the meaning, and the value for every entry is true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelfDevicesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
