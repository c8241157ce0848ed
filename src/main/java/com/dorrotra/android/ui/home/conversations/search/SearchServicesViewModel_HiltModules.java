/*
 * Registers SearchServicesViewModel with Hilt. BindsModule adds the instance binding to the
 * HiltViewModelMap under a lazy class key, and KeyModule adds that same key to the KeySet map.
 */
package com.dorrotra.android.ui.home.conversations.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchServicesViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the modules.
   */
  private SearchServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchServicesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SearchServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchServicesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker; the entry's key is what matters.
      return true;
    }
  }
}
