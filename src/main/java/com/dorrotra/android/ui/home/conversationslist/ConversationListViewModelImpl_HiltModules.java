/*
 * Registers ConversationListViewModelImpl with the assisted view model map. That map stores the
 * view model's Factory under the view model's class key, because the view model itself needs
 * call-time arguments. KeyModule adds the same class key to the key set. Both entries must use
 * that one key to stay paired.
 */
package com.dorrotra.android.ui.home.conversationslist;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationListViewModelImpl_HiltModules {
  private ConversationListViewModelImpl_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the Factory, typed as Object, not a ViewModel. Callers look it up by class
     * and then call create with a source and archive flag.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConversationListViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    public abstract Object bind(ConversationListViewModelImpl.Factory product);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class key as present; the value is always the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConversationListViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
