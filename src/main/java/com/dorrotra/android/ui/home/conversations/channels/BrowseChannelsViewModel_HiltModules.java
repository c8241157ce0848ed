package com.dorrotra.android.ui.home.conversations.channels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two modules that register BrowseChannelsViewModel. The private constructor blocks
 * instantiation.
 */
public final class BrowseChannelsViewModel_HiltModules {
  private BrowseChannelsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's value is always true; only the presence of the BrowseChannelsViewModel key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrowseChannelsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds BrowseChannelsViewModel into the ViewModel map under the same class key that KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BrowseChannelsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BrowseChannelsViewModel viewModel);
  }
}
