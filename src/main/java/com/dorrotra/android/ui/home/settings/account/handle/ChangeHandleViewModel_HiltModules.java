/*
 * Registers ChangeHandleViewModel with Hilt through two Dagger modules keyed by the same class:
 * BindsModule contributes the view model to the HiltViewModelMap ViewModel map, and KeyModule
 * contributes true to the matching key set.
 */
package com.dorrotra.android.ui.home.settings.account.handle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeHandleViewModel_HiltModules {
  private ChangeHandleViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangeHandleViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ChangeHandleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeHandleViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true, so the key alone tells this entry apart.
      return true;
    }
  }
}
