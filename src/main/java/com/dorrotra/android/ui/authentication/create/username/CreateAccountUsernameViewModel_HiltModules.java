/*
 * Registers CreateAccountUsernameViewModel with Hilt's view-model multibindings through two
 * entries under the same lazily resolved class key. BindsModule maps the key to the view model
 * itself, and KeyModule maps it to true in the key set.
 */
package com.dorrotra.android.ui.authentication.create.username;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A utility class to provide the {@link CreateAccountUsernameViewModel} to the Hilt component.
 */
public final class CreateAccountUsernameViewModel_HiltModules {
  private CreateAccountUsernameViewModel_HiltModules() {
  }

  /**
   * Provides {@link CreateAccountUsernameViewModel} to the Hilt component.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAccountUsernameViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CreateAccountUsernameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateAccountUsernameViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
