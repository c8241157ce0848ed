/*
 * Registers MediaGalleryViewModel with Hilt's view model lookup through two Dagger modules. One
 * binds the instance into a class-keyed map of ViewModel, and the other puts the same class key
 * into a key set.
 */
package com.dorrotra.android.ui.home.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module contains all dagger-hilt needed modules
 */
public final class MediaGalleryViewModel_HiltModules {
  private MediaGalleryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(MediaGalleryViewModel.class)
    @Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MediaGalleryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(MediaGalleryViewModel.class)
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a marker only: Hilt reads the key's presence in the set, not the boolean
      // itself.
      return true;
    }
  }
}
