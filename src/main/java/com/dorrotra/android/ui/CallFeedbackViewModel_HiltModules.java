/*
 * Registers CallFeedbackViewModel with Hilt's ViewModel lookup through two modules. One binds the
 * instance into the map of view models; the other adds its class key to the set of keys that map
 * is known to hold.
 */
package com.dorrotra.android.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallFeedbackViewModel_HiltModules {
  private CallFeedbackViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds CallFeedbackViewModel into the ViewModel map under its class key, so a lookup by class
     * finds it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CallFeedbackViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CallFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CallFeedbackViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is the class key the entry is filed under.
      return true;
    }
  }
}
