/*
 * Registers CreateAccountDetailsViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed by the same class. BindsModule binds the view model into the ViewModel map, and KeyModule
 * adds a matching entry to the key set so the class is listed there.
 */
package com.dorrotra.android.ui.authentication.create.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAccountDetailsViewModel_HiltModules {
  private CreateAccountDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAccountDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CreateAccountDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateAccountDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned constant acts only as a marker; what matters is that an entry exists under
      // this class key.
      return true;
    }
  }
}
