/*
 * Registers LegalHoldDeactivatedViewModel in Hilt's view model maps through two Dagger modules
 * keyed by that class. BindsModule maps the key to the injected instance as a ViewModel, and
 * KeyModule places the key in the key set.
 */
package com.dorrotra.android.ui.legalhold.dialog.deactivated;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LegalHoldDeactivatedViewModel_HiltModules {
  private LegalHoldDeactivatedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding only upcasts LegalHoldDeactivatedViewModel to ViewModel, so the map entry shares
     * that class's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LegalHoldDeactivatedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(LegalHoldDeactivatedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LegalHoldDeactivatedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // True serves only as a marker value; what counts is that the class key is present.
      return true;
    }
  }
}
