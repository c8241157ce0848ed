/*
 * Registers OngoingCallViewModel with Hilt's view model lookup. KeyModule puts the class into the
 * key set through a map entry whose value is simply true. BindsModule maps the same class key to
 * the assisted OngoingCallViewModel.Factory, so the view model is created through that factory
 * with a conversation ID.
 */
package com.dorrotra.android.ui.calling.ongoing;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OngoingCallViewModel_HiltModules {
  private OngoingCallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OngoingCallViewModel.class)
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
    @LazyClassKey(OngoingCallViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    public abstract Object bind(OngoingCallViewModel.Factory factory);
  }
}
