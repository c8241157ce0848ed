/*
 * Registers NewConversationViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class to the key set, which records which classes are Hilt view models.
 * BindsModule puts the NewConversationViewModel binding into the ViewModel map under the same
 * class key. LazyClassKey keys both entries by class name, so the maps can be built without
 * loading the class.
 */
package com.dorrotra.android.ui.home.newconversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewConversationViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private NewConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewConversationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewConversationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(NewConversationViewModel vm);
  }
}
