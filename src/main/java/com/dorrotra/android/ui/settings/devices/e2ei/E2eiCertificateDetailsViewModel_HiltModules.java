/*
 * Registers E2eiCertificateDetailsViewModel with Hilt's view model lookup through two Dagger
 * modules keyed by the view model class. BindsModule puts the instance into the view model map,
 * and KeyModule adds the same class key to a key set.
 */
package com.dorrotra.android.ui.settings.devices.e2ei;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class E2eiCertificateDetailsViewModel_HiltModules {
  private E2eiCertificateDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(E2eiCertificateDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(E2eiCertificateDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(E2eiCertificateDetailsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
