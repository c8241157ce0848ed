/*
 * Registers SendMessageViewModel with Hilt. BindsModule maps its class key to the instance in the
 * ViewModel map, and KeyModule adds the same key to the key set.
 */
package com.dorrotra.android.ui.home.conversations.sendmessage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendMessageViewModel_HiltModules {
  private SendMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendMessageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SendMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendMessageViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is the SendMessageViewModel class key, which must
      // match the one in BindsModule.
      return true;
    }
  }
}
