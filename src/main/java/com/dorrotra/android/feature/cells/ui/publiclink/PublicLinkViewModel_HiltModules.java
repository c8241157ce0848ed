/*
 * Registers PublicLinkViewModel in Hilt's ViewModel maps. KeyModule adds the class key, with value
 * true, to the key set that lists the known Hilt ViewModels. BindsModule maps that same lazy class
 * key to the injected PublicLinkViewModel as a ViewModel.
 */
package com.dorrotra.android.feature.cells.ui.publiclink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PublicLinkViewModel_HiltModules {
  /**
   * This class cannot be created; it only holds the two nested modules.
   */
  private PublicLinkViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PublicLinkViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only fills the map entry; lookups depend on the key, not on this value.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds uses no method body: the injected PublicLinkViewModel is itself exposed as a ViewModel
     * entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PublicLinkViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PublicLinkViewModel viewModel);
  }
}
