/*
 * Builds AudioFocusHelper objects for Dagger from an AudioManager provider: get() obtains an
 * AudioManager and hands it to newInstance, which calls the constructor, while create() only wraps
 * a provider in a new factory.
 */
package com.dorrotra.android.media.audiomessage;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioFocusHelper_Factory implements Factory<AudioFocusHelper> {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioFocusHelper_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioFocusHelper get() {
    // No helper is kept here; each call builds a new one around whatever AudioManager the provider
    // returns at that moment.
    return newInstance(audioManagerProvider.get());
  }

  public static AudioFocusHelper_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new AudioFocusHelper_Factory(audioManagerProvider);
  }

  public static AudioFocusHelper newInstance(AudioManager audioManager) {
    return new AudioFocusHelper(audioManager);
  }
}
