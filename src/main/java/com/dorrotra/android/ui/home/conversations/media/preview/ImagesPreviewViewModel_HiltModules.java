/*
 * Registers ImagesPreviewViewModel in two class-keyed maps that carry Hilt's view model
 * qualifiers. BindsModule maps the class to the instance, typed as ViewModel. KeyModule maps the
 * same class to true, so both modules must name the same class in their key.
 */
package com.dorrotra.android.ui.home.conversations.media.preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImagesPreviewViewModel_HiltModules {
  /**
   * Private constructors here and in both modules stop anyone from creating instances of the
   * holder or the modules.
   */
  private ImagesPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImagesPreviewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ImagesPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImagesPreviewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
