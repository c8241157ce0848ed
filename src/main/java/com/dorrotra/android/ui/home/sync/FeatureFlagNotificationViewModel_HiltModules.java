/*
 * Registers FeatureFlagNotificationViewModel with Hilt's view model lookup through two modules
 * keyed by the same class. BindsModule maps the class to the view model as a ViewModel, and
 * KeyModule marks the class as present with the value true.
 */
package com.dorrotra.android.ui.home.sync;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeatureFlagNotificationViewModel_HiltModules {
  /**
   * Private constructor means this class is never instantiated and only groups the two nested
   * modules.
   */
  private FeatureFlagNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeatureFlagNotificationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(FeatureFlagNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeatureFlagNotificationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
