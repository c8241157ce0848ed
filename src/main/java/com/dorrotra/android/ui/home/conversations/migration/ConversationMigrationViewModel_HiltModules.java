/*
 * Makes ConversationMigrationViewModel injectable through Hilt. BindsModule puts the bound
 * instance into the HiltViewModelMap, and KeyModule records the class key in the HiltViewModelMap
 * KeySet. Both entries use the same lazy class key, so they must stay paired.
 */
package com.dorrotra.android.ui.home.conversations.migration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationMigrationViewModel_HiltModules {
  /**
   * Private so the holder cannot be instantiated.
   */
  private ConversationMigrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConversationMigrationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ConversationMigrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConversationMigrationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker; Hilt reads the key, not this value.
      return true;
    }
  }
}
