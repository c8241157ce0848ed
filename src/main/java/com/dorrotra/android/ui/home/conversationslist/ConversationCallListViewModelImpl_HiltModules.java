/*
 * Registers ConversationCallListViewModelImpl with the view model maps keyed by class. BindsModule
 * adds the injected view model itself as a map value. KeyModule adds the same class key to a key
 * set. The two entries must use the same class key so they refer to one view model.
 */
package com.dorrotra.android.ui.home.conversationslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationCallListViewModelImpl_HiltModules {
  private ConversationCallListViewModelImpl_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel value under its class key. Construction goes
     * through whatever provides ConversationCallListViewModelImpl.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConversationCallListViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ConversationCallListViewModelImpl vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the class key matters here; the boolean value is always the constant
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConversationCallListViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
