/*
 * Registers MessageComposerViewModel with Hilt's ViewModel lookup through two nested Dagger
 * modules, both keyed lazily by the ViewModel's class.
 */
package com.dorrotra.android.ui.home.conversations.composer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageComposerViewModel_HiltModules {
  private MessageComposerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a true entry to the key set, which marks the class as a Hilt ViewModel; the
     * value carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MessageComposerViewModel.class)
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
     * Maps the same class key to the injected instance, exposed only as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessageComposerViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MessageComposerViewModel vm);
  }
}
