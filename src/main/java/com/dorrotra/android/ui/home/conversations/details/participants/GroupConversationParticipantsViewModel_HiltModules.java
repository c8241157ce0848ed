/*
 * Registers GroupConversationParticipantsViewModel with Hilt's view model lookup: BindsModule maps
 * its class key to the view model as a ViewModel, and KeyModule adds the same class key to a key
 * set.
 */
package com.dorrotra.android.ui.home.conversations.details.participants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupConversationParticipantsViewModel_HiltModules {
  private GroupConversationParticipantsViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Abstract binding, never called: the container supplies the view model itself for this map
     * entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GroupConversationParticipantsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(GroupConversationParticipantsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is always true; only the class key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GroupConversationParticipantsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
