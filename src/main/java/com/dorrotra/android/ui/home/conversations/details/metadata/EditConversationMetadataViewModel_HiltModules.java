/*
 * Registers EditConversationMetadataViewModel with Hilt's view model lookup: BindsModule maps its
 * class key to the view model as a ViewModel, and KeyModule records that class key in a key set.
 */
package com.dorrotra.android.ui.home.conversations.details.metadata;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditConversationMetadataViewModel_HiltModules {
  private EditConversationMetadataViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(EditConversationMetadataViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(EditConversationMetadataViewModel vm);
  }

  /**
   * Contributes the class key only; the value is always true and serves as a marker.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(EditConversationMetadataViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
