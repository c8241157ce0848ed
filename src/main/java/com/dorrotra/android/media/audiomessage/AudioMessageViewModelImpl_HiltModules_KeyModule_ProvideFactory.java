/*
 * Supplies the Boolean from KeyModule.provide() to Dagger through one shared, stateless factory
 * instance.
 */
package com.dorrotra.android.media.audiomessage;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AudioMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the JVM creates the single instance
    // lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AudioMessageViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AudioMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioMessageViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
