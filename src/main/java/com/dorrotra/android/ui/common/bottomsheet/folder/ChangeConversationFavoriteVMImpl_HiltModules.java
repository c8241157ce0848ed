/*
 * Registers ChangeConversationFavoriteVMImpl with Hilt's view model maps under a lazy class key.
 * BindsModule binds the implementation as a ViewModel into the plain view model map, because it
 * needs no runtime argument. KeyModule adds the same class to the key set with a true marker.
 */
package com.dorrotra.android.ui.common.bottomsheet.folder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeConversationFavoriteVMImpl_HiltModules {
  private ChangeConversationFavoriteVMImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangeConversationFavoriteVMImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ChangeConversationFavoriteVMImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeConversationFavoriteVMImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
