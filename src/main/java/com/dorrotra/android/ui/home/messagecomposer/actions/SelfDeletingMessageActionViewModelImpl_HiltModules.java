/*
 * Registers SelfDeletingMessageActionViewModelImpl with Hilt's view model lookup through two
 * Dagger modules. BindsModule maps the class key to the instance as a ViewModel, and KeyModule
 * adds that same class key to the Hilt key set.
 */
package com.dorrotra.android.ui.home.messagecomposer.actions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This module contains all dagger-hilt needed modules
 */
public final class SelfDeletingMessageActionViewModelImpl_HiltModules {
  private SelfDeletingMessageActionViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @LazyClassKey(SelfDeletingMessageActionViewModelImpl.class)
    @Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SelfDeletingMessageActionViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @LazyClassKey(SelfDeletingMessageActionViewModelImpl.class)
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the constant true marks SelfDeletingMessageActionViewModelImpl
      // as a registered view model class.
      return true;
    }
  }
}
