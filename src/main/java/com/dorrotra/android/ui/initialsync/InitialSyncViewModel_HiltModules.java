/*
 * Registers InitialSyncViewModel in Hilt's view model maps through two Dagger modules keyed by
 * that class. BindsModule maps the key to the injected instance as a ViewModel, and KeyModule
 * records the key in the key set.
 */
package com.dorrotra.android.ui.initialsync;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InitialSyncViewModel_HiltModules {
  private InitialSyncViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding only upcasts InitialSyncViewModel to ViewModel, so the map entry reuses the
     * InitialSyncViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InitialSyncViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(InitialSyncViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InitialSyncViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true acts only as a marker; the class key is the entry that counts.
      return true;
    }
  }
}
