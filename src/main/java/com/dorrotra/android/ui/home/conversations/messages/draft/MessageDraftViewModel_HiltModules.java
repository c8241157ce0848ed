/*
 * Registers MessageDraftViewModel with Hilt's view model lookup in two parts. BindsModule adds the
 * injected instance to the map marked HiltViewModelMap, and KeyModule adds the same class key to
 * the KeySet map. Both use LazyClassKey so the class is referenced only when the key is read.
 */
package com.dorrotra.android.ui.home.conversations.messages.draft;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageDraftViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private MessageDraftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageDraftViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MessageDraftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageDraftViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning; the stored value is a constant marker.
      return true;
    }
  }
}
