/*
 * Registers EnterLockScreenViewModel in Hilt's view model maps through two nested Dagger modules
 * sharing one lazy class key. BindsModule maps the concrete view model to ViewModel. KeyModule
 * marks its key with true in the key set.
 */
package com.dorrotra.android.ui.home.appLock.unlock;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnterLockScreenViewModel_HiltModules {
  /**
   * Private, so the outer class, which only groups the two modules, can't be instantiated from
   * outside.
   */
  private EnterLockScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EnterLockScreenViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(EnterLockScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnterLockScreenViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
