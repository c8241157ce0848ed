/*
 * Registers AudioMessageViewModelImpl with Hilt's view model lookup through two Dagger modules
 * that use the same lazy class key: one puts the instance into the ViewModel map, the other puts a
 * marker into the key set map.
 */
package com.dorrotra.android.media.audiomessage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioMessageViewModelImpl_HiltModules {
  private AudioMessageViewModelImpl_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AudioMessageViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AudioMessageViewModelImpl vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AudioMessageViewModelImpl.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the class key in the key set matters, so the value is a constant
      // marker.
      return true;
    }
  }
}
