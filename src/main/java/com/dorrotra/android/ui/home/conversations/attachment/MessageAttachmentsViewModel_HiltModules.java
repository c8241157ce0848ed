/*
 * Registers MessageAttachmentsViewModel in Hilt's view model maps through two nested Dagger
 * modules that share one lazy class key. BindsModule maps the concrete view model to ViewModel.
 * KeyModule adds a true entry for the key to the key set map.
 */
package com.dorrotra.android.ui.home.conversations.attachment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageAttachmentsViewModel_HiltModules {
  /**
   * Private, so the outer class, which only groups the two modules, can't be instantiated from
   * outside.
   */
  private MessageAttachmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageAttachmentsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MessageAttachmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageAttachmentsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
