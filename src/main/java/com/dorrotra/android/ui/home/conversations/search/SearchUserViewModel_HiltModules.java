/*
 * Registers SearchUserViewModel with Hilt's view model lookup. BindsModule supplies the instance
 * binding to the HiltViewModelMap, and KeyModule adds the matching lazy class key to the KeySet
 * map.
 */
package com.dorrotra.android.ui.home.conversations.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchUserViewModel_HiltModules {
  /**
   * Not instantiable; it exists only to hold the modules.
   */
  private SearchUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchUserViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SearchUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchUserViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a marker; the class key identifies the entry.
      return true;
    }
  }
}
