/*
 * Registers CheckAssetRestrictionsViewModel in the Hilt view-model maps through two Dagger modules
 * that cannot be instantiated.
 */
package com.dorrotra.android.ui.home.conversations.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckAssetRestrictionsViewModel_HiltModules {
  private CheckAssetRestrictionsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected view model under a class key stored by name, so building the map does not
     * load the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CheckAssetRestrictionsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CheckAssetRestrictionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true to the key set under the same class key, pairing it with binds().
     */
    @Provides
    @IntoMap
    @LazyClassKey(CheckAssetRestrictionsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
