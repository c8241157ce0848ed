/*
 * Registers CommonTopAppBarViewModel with Hilt's view model lookup through two map contributions
 * under the same class key. BindsModule maps the key to the view model, typed as ViewModel.
 * KeyModule maps the same key to the constant true in the HiltViewModelMap.KeySet map. The outer
 * class only holds the two modules, and its private constructor blocks instantiation.
 */
package com.dorrotra.android.ui.common.topappbar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommonTopAppBarViewModel_HiltModules {
  private CommonTopAppBarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommonTopAppBarViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CommonTopAppBarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommonTopAppBarViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
