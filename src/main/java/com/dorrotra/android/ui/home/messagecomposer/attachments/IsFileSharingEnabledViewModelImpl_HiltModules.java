/*
 * Registers IsFileSharingEnabledViewModelImpl with Hilt's view model maps through two Dagger
 * modules keyed by the same class. KeyModule puts the class into the key set. BindsModule puts the
 * instance, typed as ViewModel, into the view model map.
 */
package com.dorrotra.android.ui.home.messagecomposer.attachments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IsFileSharingEnabledViewModelImpl_HiltModules {
  private IsFileSharingEnabledViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IsFileSharingEnabledViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key carries meaning here; the value is a constant true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to ViewModel without a method body, so Dagger builds it
     * through its own factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IsFileSharingEnabledViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(IsFileSharingEnabledViewModelImpl vm);
  }
}
