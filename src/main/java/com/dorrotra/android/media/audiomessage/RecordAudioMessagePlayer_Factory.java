/*
 * Builds RecordAudioMessagePlayer objects for Dagger from five providers: a Context, a
 * MediaPlayer, an AudioWavesMaskHelper, an AudioFocusHelper and a CoroutineScope. create() and the
 * constructor only keep the providers. get() resolves all five and passes them to newInstance,
 * which calls the constructor in the same order.
 */
package com.dorrotra.android.media.audiomessage;

import android.content.Context;
import android.media.MediaPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordAudioMessagePlayer_Factory implements Factory<RecordAudioMessagePlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaPlayer> audioMediaPlayerProvider;

  private final Provider<AudioWavesMaskHelper> wavesMaskHelperProvider;

  private final Provider<AudioFocusHelper> audioFocusHelperProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RecordAudioMessagePlayer_Factory(Provider<Context> contextProvider,
      Provider<MediaPlayer> audioMediaPlayerProvider,
      Provider<AudioWavesMaskHelper> wavesMaskHelperProvider,
      Provider<AudioFocusHelper> audioFocusHelperProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.audioMediaPlayerProvider = audioMediaPlayerProvider;
    this.wavesMaskHelperProvider = wavesMaskHelperProvider;
    this.audioFocusHelperProvider = audioFocusHelperProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RecordAudioMessagePlayer get() {
    // Unlike the conversation player's factory, nothing is wrapped in a Lazy here. All five
    // dependencies are requested left to right on each call before the player exists, so a failure
    // in any one of them stops construction.
    return newInstance(contextProvider.get(), audioMediaPlayerProvider.get(), wavesMaskHelperProvider.get(), audioFocusHelperProvider.get(), scopeProvider.get());
  }

  public static RecordAudioMessagePlayer_Factory create(Provider<Context> contextProvider,
      Provider<MediaPlayer> audioMediaPlayerProvider,
      Provider<AudioWavesMaskHelper> wavesMaskHelperProvider,
      Provider<AudioFocusHelper> audioFocusHelperProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RecordAudioMessagePlayer_Factory(contextProvider, audioMediaPlayerProvider, wavesMaskHelperProvider, audioFocusHelperProvider, scopeProvider);
  }

  // Takes plain instances, so code that already holds the five dependencies can build a player
  // without any provider.
  public static RecordAudioMessagePlayer newInstance(Context context,
      MediaPlayer audioMediaPlayer, AudioWavesMaskHelper wavesMaskHelper,
      AudioFocusHelper audioFocusHelper, CoroutineScope scope) {
    return new RecordAudioMessagePlayer(context, audioMediaPlayer, wavesMaskHelper, audioFocusHelper, scope);
  }
}
