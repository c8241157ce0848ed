/*
 * Registers AnalyticsUsageViewModel with Hilt's view-model lookup through two Dagger modules keyed
 * by the same class. BindsModule puts the view model into the map of ViewModel bindings, and
 * KeyModule adds an entry for that class to the key set.
 */
package com.dorrotra.android.ui.analytics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalyticsUsageViewModel_HiltModules {
  private AnalyticsUsageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnalyticsUsageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AnalyticsUsageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnalyticsUsageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant marker; only the entry's presence under the class key carries
      // meaning.
      return true;
    }
  }
}
