/*
 * Registers NewFolderViewModel with Hilt through two Dagger modules. KeyModule marks the class in
 * the key set with true, and BindsModule maps the same class key to the injected view model, typed
 * as ViewModel.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewFolderViewModel_HiltModules {
  private NewFolderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The stored value is always true. The map uses the key to record which classes take part.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewFolderViewModel.class)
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
     * Binds the view model directly, because it needs no assisted arguments.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewFolderViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(NewFolderViewModel vm);
  }
}
