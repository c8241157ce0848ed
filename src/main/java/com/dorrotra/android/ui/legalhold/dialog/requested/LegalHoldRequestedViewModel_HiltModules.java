/*
 * Registers LegalHoldRequestedViewModel with Hilt's view model lookup through two map entries
 * keyed by the view model class. BindsModule exposes the injected view model as a ViewModel, and
 * KeyModule adds a flag under the same key to the key set map.
 */
package com.dorrotra.android.ui.legalhold.dialog.requested;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LegalHoldRequestedViewModel_HiltModules {
  private LegalHoldRequestedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LegalHoldRequestedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(LegalHoldRequestedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LegalHoldRequestedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
