/*
 * Builds AudioWavesMaskHelper objects for Dagger, passing the Amplituda dependency as a Lazy so
 * that creating a helper does not create Amplituda.
 */
package com.dorrotra.android.media.audiomessage;

import com.linc.amplituda.Amplituda;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioWavesMaskHelper_Factory implements Factory<AudioWavesMaskHelper> {
  private final Provider<Amplituda> amplitudaProvider;

  public AudioWavesMaskHelper_Factory(Provider<Amplituda> amplitudaProvider) {
    this.amplitudaProvider = amplitudaProvider;
  }

  @Override
  public AudioWavesMaskHelper get() {
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get(), and reuses that
    // result; a fresh Lazy is made for each helper.
    return newInstance(DoubleCheck.lazy(amplitudaProvider));
  }

  public static AudioWavesMaskHelper_Factory create(Provider<Amplituda> amplitudaProvider) {
    return new AudioWavesMaskHelper_Factory(amplitudaProvider);
  }

  public static AudioWavesMaskHelper newInstance(Lazy<Amplituda> amplituda) {
    return new AudioWavesMaskHelper(amplituda);
  }
}
