/*
 * Dagger factory for AudioMediaRecorder, which depends on a KaliumFileSystem and a
 * DispatcherProvider. The constructor and create only keep the two providers. get resolves them,
 * file system first, and hands both to newInstance, which calls the constructor and can also be
 * used with already resolved values.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioMediaRecorder_Factory implements Factory<AudioMediaRecorder> {
  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  /**
   * Holds a Provider of DispatcherProvider despite its name; the resolved DispatcherProvider
   * reaches the recorder as its dispatcher parameter.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public AudioMediaRecorder_Factory(Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AudioMediaRecorder get() {
    // Each call resolves both providers again and builds a separate recorder.
    return newInstance(kaliumFileSystemProvider.get(), dispatcherProvider.get());
  }

  public static AudioMediaRecorder_Factory create(
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AudioMediaRecorder_Factory(kaliumFileSystemProvider, dispatcherProvider);
  }

  public static AudioMediaRecorder newInstance(KaliumFileSystem kaliumFileSystem,
      DispatcherProvider dispatcher) {
    return new AudioMediaRecorder(kaliumFileSystem, dispatcher);
  }
}
