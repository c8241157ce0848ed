/*
 * Registers ConversationFoldersVMImpl with Hilt through two Dagger modules. KeyModule marks the
 * class in the key set with true, and BindsModule puts the assisted factory into the assisted view
 * model map, rather than the view model itself.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationFoldersVMImpl_HiltModules {
  private ConversationFoldersVMImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's presence is what counts, and its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConversationFoldersVMImpl.class)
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
     * Binds the factory, typed as Object, because the view model cannot be built without args from
     * its caller.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConversationFoldersVMImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    public abstract Object bind(ConversationFoldersVMImpl.Factory factory);
  }
}
