/*
 * Registers LicensesViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class to the key set of Hilt view models. BindsModule maps the same class key to the
 * LicensesViewModel binding as a ViewModel. LazyClassKey keys both entries by class name rather
 * than a loaded Class object.
 */
package com.dorrotra.android.ui.home.settings.about.licenses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LicensesViewModel_HiltModules {
  /**
   * Never instantiated; the class exists only to group the modules.
   */
  private LicensesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LicensesViewModel.class)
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
    @LazyClassKey(LicensesViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(LicensesViewModel vm);
  }
}
