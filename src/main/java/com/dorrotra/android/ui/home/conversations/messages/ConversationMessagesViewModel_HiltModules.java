/*
 * Registers ConversationMessagesViewModel in the two class-keyed maps that carry Hilt's view model
 * qualifiers. BindsModule contributes the instance, typed as ViewModel, and KeyModule contributes
 * true under the same class key. Both keys must stay the same class.
 */
package com.dorrotra.android.ui.home.conversations.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationMessagesViewModel_HiltModules {
  /**
   * Private constructors prevent instances of this holder and of both modules. BindsModule is
   * abstract because its binding method has no body.
   */
  private ConversationMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConversationMessagesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ConversationMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConversationMessagesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
