/*
 * Registers ClearSessionViewModel with Hilt through two Dagger map entries under the same class
 * key: one binds the view model as a ViewModel, and the other records the key in the key set.
 */
package com.dorrotra.android.ui.authentication.devices.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClearSessionViewModel_HiltModules {
  private ClearSessionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ClearSessionViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ClearSessionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClearSessionViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present; the key set uses the key, not the boolean.
      return true;
    }
  }
}
