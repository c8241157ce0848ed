/*
 * Registers RecordAudioViewModel with Hilt's view model maps. KeyModule adds its class to the key
 * set, and BindsModule maps the same class key to the injected instance typed as ViewModel.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecordAudioViewModel_HiltModules {
  private RecordAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecordAudioViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the RecordAudioViewModel class key is what marks membership.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecordAudioViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(RecordAudioViewModel vm);
  }
}
