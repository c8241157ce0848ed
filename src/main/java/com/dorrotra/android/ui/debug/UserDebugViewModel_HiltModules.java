package com.dorrotra.android.ui.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two map contributions that register UserDebugViewModel with Hilt's ViewModel
 * lookup. It is never instantiated.
 */
public final class UserDebugViewModel_HiltModules {
  private UserDebugViewModel_HiltModules() {
  }

  /**
   * The value true only marks the class as injectable. The class key is what gets looked up.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserDebugViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Must use the same class key as KeyModule so that both entries describe the same ViewModel.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserDebugViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(UserDebugViewModel vm);
  }
}
