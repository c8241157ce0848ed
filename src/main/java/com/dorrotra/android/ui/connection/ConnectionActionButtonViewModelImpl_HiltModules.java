/*
 * Registers ConnectionActionButtonViewModelImpl with Hilt's view model lookup. BindsModule
 * contributes the instance as a ViewModel to the map marked HiltViewModelMap. KeyModule puts true
 * into the HiltViewModelMap.KeySet map. Both entries use a LazyClassKey for the same class.
 */
package com.dorrotra.android.ui.connection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectionActionButtonViewModelImpl_HiltModules {
  private ConnectionActionButtonViewModelImpl_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConnectionActionButtonViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ConnectionActionButtonViewModelImpl vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConnectionActionButtonViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
