/*
 * Registers AppUnlockWithBiometricsViewModel in Hilt's view model maps through two nested Dagger
 * modules that must stay paired under the same class key. BindsModule puts the view model into the
 * ViewModel map marked HiltViewModelMap. KeyModule puts a true entry into the key set map.
 */
package com.dorrotra.android.ui.home.appLock.unlock;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppUnlockWithBiometricsViewModel_HiltModules {
  /**
   * Private, so the outer class, which only groups the two modules, can't be instantiated from
   * outside.
   */
  private AppUnlockWithBiometricsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppUnlockWithBiometricsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AppUnlockWithBiometricsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppUnlockWithBiometricsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
