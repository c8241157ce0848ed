/*
 * Registers DependenciesViewModel with Hilt's view model lookup. KeyModule contributes the class
 * to the key set of Hilt view models. BindsModule maps the same LazyClassKey to the binding,
 * exposed as ViewModel. Both entries must carry the same class key for the lookup to pair them.
 */
package com.dorrotra.android.ui.home.settings.about.dependencies;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DependenciesViewModel_HiltModules {
  /**
   * Private so the class is never instantiated; it only groups modules.
   */
  private DependenciesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DependenciesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DependenciesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(DependenciesViewModel vm);
  }
}
