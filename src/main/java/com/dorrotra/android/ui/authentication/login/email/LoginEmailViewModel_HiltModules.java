/*
 * Registers LoginEmailViewModel with Hilt's view model map. KeyModule adds a true entry under the
 * key-set qualifier, keyed by the LoginEmailViewModel class, marking that class as a Hilt view
 * model. BindsModule maps the same class key to the LoginEmailViewModel binding, exposed as
 * ViewModel.
 */
package com.dorrotra.android.ui.authentication.login.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginEmailViewModel_HiltModules {
  private LoginEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginEmailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginEmailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(LoginEmailViewModel vm);
  }
}
