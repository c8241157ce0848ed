/*
 * Registers MultipartAttachmentsViewModel with Hilt. BindsModule binds the injected instance into
 * the HiltViewModelMap under a lazy class key. KeyModule contributes the same key to the KeySet
 * map, which is where Hilt checks that the class is an injectable view model.
 */
package com.dorrotra.android.ui.home.conversations.model.messagetypes.multipart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipartAttachmentsViewModel_HiltModules {
  /**
   * Holder class only; the private constructor prevents instances.
   */
  private MultipartAttachmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultipartAttachmentsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MultipartAttachmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultipartAttachmentsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker value for the key-set entry; only the key is used.
      return true;
    }
  }
}
