/*
 * Adds CreateAccountEmailViewModel to Hilt's view-model multibindings through two entries under
 * the same lazily resolved class key. BindsModule maps the key to the view model itself, and
 * KeyModule maps it to true in the key set.
 */
package com.dorrotra.android.ui.authentication.create.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A utility class to provide the {@link CreateAccountEmailViewModel} to the Hilt component.
 */
public final class CreateAccountEmailViewModel_HiltModules {
  private CreateAccountEmailViewModel_HiltModules() {
  }

  /**
   * Provides {@link CreateAccountEmailViewModel} to the Hilt component.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAccountEmailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CreateAccountEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateAccountEmailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
