/*
 * Registers CreateAccountCodeViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed by the same class. BindsModule maps the class to the view model as a ViewModel, and
 * KeyModule records the class in the key set.
 */
package com.dorrotra.android.ui.authentication.create.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAccountCodeViewModel_HiltModules {
  private CreateAccountCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAccountCodeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CreateAccountCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateAccountCodeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant is only a marker; the entry's presence under the class key is what the key
      // set records.
      return true;
    }
  }
}
