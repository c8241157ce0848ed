/*
 * Registers ConversationListCallViewModel with Hilt through two Dagger modules: BindsModule binds
 * the ViewModel instance into the HiltViewModelMap under its LazyClassKey, and KeyModule puts true
 * under that same key in the HiltViewModelMap.KeySet map.
 */
package com.dorrotra.android.ui.home.conversations.call;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationListCallViewModel_HiltModules {
  private ConversationListCallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConversationListCallViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ConversationListCallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConversationListCallViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
