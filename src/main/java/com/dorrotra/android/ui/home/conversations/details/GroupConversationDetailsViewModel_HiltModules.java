/*
 * Registers GroupConversationDetailsViewModel with Hilt's ViewModel lookup through two nested
 * Dagger modules. Both use the ViewModel's class as a lazy map key.
 */
package com.dorrotra.android.ui.home.conversations.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupConversationDetailsViewModel_HiltModules {
  private GroupConversationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry to the key set, which marks the class as an injectable Hilt ViewModel; the
     * value itself means nothing further.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GroupConversationDetailsViewModel.class)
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
     * Binds the same class key to the injected instance, seen only as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GroupConversationDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(GroupConversationDetailsViewModel vm);
  }
}
