/*
 * Registers ChangeDisplayNameViewModel with Hilt via two Dagger modules keyed by the same class:
 * BindsModule adds the view model to the HiltViewModelMap ViewModel map, while KeyModule adds a
 * true entry to the matching key set.
 */
package com.dorrotra.android.ui.home.settings.account.displayname;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeDisplayNameViewModel_HiltModules {
  private ChangeDisplayNameViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangeDisplayNameViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ChangeDisplayNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeDisplayNameViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry tells Hilt something only through its key.
      return true;
    }
  }
}
