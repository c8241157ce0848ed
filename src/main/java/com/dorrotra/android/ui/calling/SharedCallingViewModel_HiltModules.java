/*
 * Registers SharedCallingViewModel with Hilt's assisted view model map. BindsModule binds the
 * assisted Factory, not a view model instance, under the class key, because the conversation ID is
 * supplied only when the view model is created. KeyModule adds true for the same key to the key
 * set.
 */
package com.dorrotra.android.ui.calling;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SharedCallingViewModel_HiltModules {
  private SharedCallingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SharedCallingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap
    public abstract Object bind(SharedCallingViewModel.Factory assistedFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SharedCallingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
