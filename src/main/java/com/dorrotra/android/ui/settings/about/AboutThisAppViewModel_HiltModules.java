/*
 * Registers AboutThisAppViewModel with Hilt's view-model lookup through two Dagger modules, both
 * keyed by the view model's class. BindsModule places the instance into the view-model map, and
 * KeyModule places a true flag into the key set that marks the class as known.
 */
package com.dorrotra.android.ui.settings.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AboutThisAppViewModel_HiltModules {
  private AboutThisAppViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutThisAppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AboutThisAppViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The class key carries the meaning, and the value for every entry is true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AboutThisAppViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
