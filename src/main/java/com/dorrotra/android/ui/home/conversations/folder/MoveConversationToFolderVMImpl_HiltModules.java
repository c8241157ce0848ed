/*
 * Registers MoveConversationToFolderVMImpl with Hilt using two Dagger modules. KeyModule adds the
 * class to the key set with the value true, and BindsModule puts the assisted factory, not the
 * view model, into the assisted view model map under the same class key.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoveConversationToFolderVMImpl_HiltModules {
  private MoveConversationToFolderVMImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true. Only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MoveConversationToFolderVMImpl.class)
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
     * Binds the factory as Object, because the view model cannot be built without caller args.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MoveConversationToFolderVMImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    public abstract Object bind(MoveConversationToFolderVMImpl.Factory factory);
  }
}
