/*
 * Registers ConversationAssetMessagesViewModel in the Hilt view-model maps through two Dagger
 * modules that cannot be instantiated.
 */
package com.dorrotra.android.ui.home.conversations.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationAssetMessagesViewModel_HiltModules {
  private ConversationAssetMessagesViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected instance as a ViewModel map entry under a lazy class key, which names the
     * class without loading it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConversationAssetMessagesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ConversationAssetMessagesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true into the key-set map under the same key, so it matches the binds() entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConversationAssetMessagesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
