/*
 * Registers EditSelfDeletingMessagesViewModel with Hilt's view model lookup through two Dagger
 * modules: BindsModule puts it into the qualified ViewModel map under its class key, and KeyModule
 * adds that class key to a key set.
 */
package com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditSelfDeletingMessagesViewModel_HiltModules {
  /**
   * Private constructor keeps this holder of nested modules from being instantiated.
   */
  private EditSelfDeletingMessagesViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(EditSelfDeletingMessagesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(EditSelfDeletingMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The boolean is only a marker; true is the sole value, and the class key carries the
     * information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditSelfDeletingMessagesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
