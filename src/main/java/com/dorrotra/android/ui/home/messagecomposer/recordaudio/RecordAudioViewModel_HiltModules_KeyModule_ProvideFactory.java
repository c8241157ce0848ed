/*
 * Exposes KeyModule.provide for RecordAudioViewModel as a Dagger Factory of Boolean, shared
 * through one lazily created instance.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio;

import dagger.internal.Factory;

public final class RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordAudioViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once by the JVM when create first touches the holder.
     */
    private static final RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
