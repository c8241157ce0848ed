/*
 * Registers UpdateChannelAccessViewModel with Hilt's view model maps through two Dagger modules.
 * KeyModule adds a true entry for the class to the key set, and BindsModule maps the same class
 * key to the view model itself, typed as ViewModel.
 */
package com.dorrotra.android.ui.home.conversations.details.updatechannelaccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateChannelAccessViewModel_HiltModules {
  private UpdateChannelAccessViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters here. The value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UpdateChannelAccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model into the map as a ViewModel under the same class key that
     * KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UpdateChannelAccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(UpdateChannelAccessViewModel vm);
  }
}
