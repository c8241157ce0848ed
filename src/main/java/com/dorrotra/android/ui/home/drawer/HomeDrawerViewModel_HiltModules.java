/*
 * Registers HomeDrawerViewModel with Hilt's view model lookup through two Dagger modules. One
 * binds the instance into a class-keyed map of ViewModel, and the other adds the same class key to
 * a key set.
 */
package com.dorrotra.android.ui.home.drawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module contains all dagger-hilt needed modules
 */

public final class HomeDrawerViewModel_HiltModules {
  private HomeDrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeDrawerViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(HomeDrawerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeDrawerViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker: what matters is that the class key is present in the key
      // set.
      return true;
    }
  }
}
