/*
 * Registers IncomingCallViewModel with Hilt's view model lookup. KeyModule adds the class to the
 * key set through a map entry whose value is simply true. BindsModule maps the same class key to
 * the assisted IncomingCallViewModel.Factory, so the view model is built through that factory with
 * a conversation ID.
 */
package com.dorrotra.android.ui.calling.incoming;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IncomingCallViewModel_HiltModules {
  private IncomingCallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IncomingCallViewModel.class)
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
    @LazyClassKey(IncomingCallViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    public abstract Object bind(IncomingCallViewModel.Factory factory);
  }
}
