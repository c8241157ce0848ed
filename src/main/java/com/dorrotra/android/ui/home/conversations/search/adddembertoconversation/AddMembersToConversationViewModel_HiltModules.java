/*
 * Registers AddMembersToConversationViewModel with Hilt through two modules. BindsModule maps the
 * view model's class key to the instance in the ViewModel map, and KeyModule adds the same class
 * key to the key set with a true marker.
 */
package com.dorrotra.android.ui.home.conversations.search.adddembertoconversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddMembersToConversationViewModel_HiltModules {
  private AddMembersToConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddMembersToConversationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AddMembersToConversationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddMembersToConversationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence; the class key carries the meaning.
      return true;
    }
  }
}
