/*
 * Registers CustomizationViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the injected view model into a map keyed by its class. KeyModule adds the same
 * class key, mapped to true, to a separate key set.
 */
package com.dorrotra.android.ui.home.settings.appearance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomizationViewModel_HiltModules {
  private CustomizationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomizationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CustomizationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomizationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the class key on the entry is what marks this view model as
      // known.
      return true;
    }
  }
}
