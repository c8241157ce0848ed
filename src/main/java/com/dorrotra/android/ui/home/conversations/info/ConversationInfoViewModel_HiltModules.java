/*
 * Registers ConversationInfoViewModel in the Hilt view-model maps through two Dagger modules, none
 * of which can be instantiated.
 */
package com.dorrotra.android.ui.home.conversations.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationInfoViewModel_HiltModules {
  private ConversationInfoViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected instance as a ViewModel entry under a class key stored by name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConversationInfoViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ConversationInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true to the key set under the same class key as binds().
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConversationInfoViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
