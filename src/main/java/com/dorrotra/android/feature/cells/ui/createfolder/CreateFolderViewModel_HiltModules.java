package com.dorrotra.android.feature.cells.ui.createfolder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two modules that register CreateFolderViewModel. The private constructor blocks
 * instantiation.
 */
public final class CreateFolderViewModel_HiltModules {
  private CreateFolderViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's value is always true; only the presence of the CreateFolderViewModel key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateFolderViewModel.class)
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
     * Binds CreateFolderViewModel into the ViewModel map under the same class key that KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateFolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CreateFolderViewModel viewModel);
  }
}
