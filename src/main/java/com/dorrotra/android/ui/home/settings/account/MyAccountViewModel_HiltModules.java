/*
 * Registers MyAccountViewModel with Hilt's view model lookup. KeyModule puts the class into the
 * key set that marks Hilt view models. BindsModule maps the same LazyClassKey to the
 * MyAccountViewModel binding, typed as ViewModel. Keying by class name lets both maps be built
 * without loading the class.
 */
package com.dorrotra.android.ui.home.settings.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyAccountViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the nested modules.
   */
  private MyAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyAccountViewModel.class)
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
    @LazyClassKey(MyAccountViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(MyAccountViewModel vm);
  }
}
