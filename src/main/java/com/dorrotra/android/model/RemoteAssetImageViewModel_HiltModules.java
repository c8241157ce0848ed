/*
 * Registers RemoteAssetImageViewModel in Hilt's view model multibindings. BindsModule contributes
 * the view model itself to the ViewModel map under its class key, and KeyModule contributes a true
 * entry under the same key to the key set map.
 */
package com.dorrotra.android.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemoteAssetImageViewModel_HiltModules {
  private RemoteAssetImageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The private constructor stops the module from being instantiated from outside.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RemoteAssetImageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(RemoteAssetImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RemoteAssetImageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
