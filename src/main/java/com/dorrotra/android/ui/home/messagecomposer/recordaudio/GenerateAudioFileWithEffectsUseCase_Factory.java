/*
 * Dagger factory for GenerateAudioFileWithEffectsUseCase, whose only dependency is a
 * DispatcherProvider. The constructor and create just store the provider. get resolves it and
 * builds a new use case through newInstance on every call.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateAudioFileWithEffectsUseCase_Factory implements Factory<GenerateAudioFileWithEffectsUseCase> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  public GenerateAudioFileWithEffectsUseCase_Factory(
      Provider<DispatcherProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GenerateAudioFileWithEffectsUseCase get() {
    return newInstance(dispatchersProvider.get());
  }

  public static GenerateAudioFileWithEffectsUseCase_Factory create(
      Provider<DispatcherProvider> dispatchersProvider) {
    return new GenerateAudioFileWithEffectsUseCase_Factory(dispatchersProvider);
  }

  /**
   * Static path that skips the provider and constructs directly from a DispatcherProvider that is
   * already resolved.
   */
  public static GenerateAudioFileWithEffectsUseCase newInstance(DispatcherProvider dispatchers) {
    return new GenerateAudioFileWithEffectsUseCase(dispatchers);
  }
}
