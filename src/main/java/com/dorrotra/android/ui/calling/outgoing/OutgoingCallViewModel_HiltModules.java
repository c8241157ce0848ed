/*
 * Registers OutgoingCallViewModel with Hilt's view model maps under a lazy class key. BindsModule
 * places the assisted Factory, not the view model itself, into the assisted map, because the view
 * model needs a conversation id at creation. KeyModule adds the same class to the key set.
 */
package com.dorrotra.android.ui.calling.outgoing;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OutgoingCallViewModel_HiltModules {
  private OutgoingCallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OutgoingCallViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    public abstract Object bind(OutgoingCallViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OutgoingCallViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the class as present in the key set.
      return true;
    }
  }
}
