/*
 * Registers WhatsNewViewModel with Hilt's view model maps through two Dagger modules, both keyed
 * by the view model class. BindsModule maps that key to the injected instance viewed as a
 * ViewModel, and KeyModule adds the same key to the key set.
 */
package com.dorrotra.android.ui.home.whatsnew;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WhatsNewViewModel_HiltModules {
  private WhatsNewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only reinterprets the injected WhatsNewViewModel as a ViewModel, so Dagger needs no
     * separate provider method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WhatsNewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(WhatsNewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WhatsNewViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; what matters is that the class key is present.
      return true;
    }
  }
}
