/*
 * Registers JoinConversationViaCodeViewModel with Hilt's view model maps through two Dagger
 * modules keyed by that class. BindsModule maps the key to the injected view model typed as
 * ViewModel, and KeyModule adds the key to the key set.
 */
package com.dorrotra.android.ui.joinConversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class JoinConversationViaCodeViewModel_HiltModules {
  private JoinConversationViaCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds upcasts the injected view model to ViewModel, so the map entry reuses its existing
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(JoinConversationViaCodeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(JoinConversationViaCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(JoinConversationViaCodeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is only a marker; the class key carries the meaning.
      return true;
    }
  }
}
