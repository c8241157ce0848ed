/*
 * Registers MessageDetailsViewModel in the pair of class-keyed maps marked with Hilt's view model
 * qualifiers. BindsModule puts the instance into the map as a ViewModel, and KeyModule puts true
 * under the same class key.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageDetailsViewModel_HiltModules {
  /**
   * Private constructors keep this holder and its two modules from being instantiated; the modules
   * are used only through their annotations and static or abstract methods.
   */
  private MessageDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MessageDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
