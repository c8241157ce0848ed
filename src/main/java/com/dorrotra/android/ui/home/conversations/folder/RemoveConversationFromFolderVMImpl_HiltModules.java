/*
 * Registers RemoveConversationFromFolderVMImpl with Hilt using two Dagger modules. KeyModule adds
 * the class to the view model key set with the value true. BindsModule maps the same class key to
 * the injected view model as a ViewModel. This is the plain map, not the assisted map, because the
 * view model takes no caller arguments.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemoveConversationFromFolderVMImpl_HiltModules {
  private RemoveConversationFromFolderVMImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true. Only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RemoveConversationFromFolderVMImpl.class)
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
     * Binds the view model itself under the class key shared with KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RemoveConversationFromFolderVMImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(RemoveConversationFromFolderVMImpl vm);
  }
}
