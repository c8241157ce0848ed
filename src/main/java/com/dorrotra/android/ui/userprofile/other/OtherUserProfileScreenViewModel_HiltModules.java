/*
 * Registers OtherUserProfileScreenViewModel in two Hilt view-model maps under the same class key.
 * BindsModule maps the key to the view model instance binding, and KeyModule maps the key to true
 * in the key-set map.
 */
package com.dorrotra.android.ui.userprofile.other;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtherUserProfileScreenViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating an instance; the class only groups the two
   * nested modules.
   */
  private OtherUserProfileScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtherUserProfileScreenViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(OtherUserProfileScreenViewModel vm);
  }

  /**
   * Unlike BindsModule, this module has no abstract binding. Its static provide() contributes a
   * plain value, so the class can be final.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtherUserProfileScreenViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
