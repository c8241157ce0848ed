/*
 * Registers TypingIndicatorViewModelImpl with Hilt's ViewModel lookup through two Dagger modules
 * keyed by the same class. One module adds the class to Hilt's key set, and the other maps that
 * key to the implementation, bound as a ViewModel.
 */
package com.dorrotra.android.ui.home.conversations.typing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TypingIndicatorViewModelImpl_HiltModules {
  private TypingIndicatorViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TypingIndicatorViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the entry; what matters is that the class appears in the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TypingIndicatorViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(TypingIndicatorViewModelImpl vm);
  }
}
