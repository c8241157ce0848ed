/*
 * Registers ServiceDetailsViewModel with Hilt's view model lookup through two Dagger modules. One
 * binds the view model into the ViewModel map, and the other adds its class key to the key set.
 */
package com.dorrotra.android.ui.userprofile.service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceDetailsViewModel_HiltModules {
  private ServiceDetailsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ServiceDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Shares the LazyClassKey used by binds. The true value only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ServiceDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
