/*
 * Builds ConversationAudioMessagePlayer objects for Dagger from eight providers: a Context, a
 * MediaPlayer, an AudioWavesMaskHelper, a ServicesManager, an AudioFocusHelper, CoreLogic, a
 * CoroutineScope and a DispatcherProvider. create() and the constructor only store the providers,
 * so no dependency is requested until get() runs. get() resolves seven of them at once, wraps the
 * ServicesManager provider in a Lazy and calls newInstance, which passes everything to the
 * constructor in the same order.
 */
package com.dorrotra.android.media.audiomessage;

import android.content.Context;
import android.media.MediaPlayer;

import com.dorrotra.android.services.ServicesManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationAudioMessagePlayer_Factory implements Factory<ConversationAudioMessagePlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaPlayer> audioMediaPlayerProvider;

  private final Provider<AudioWavesMaskHelper> wavesMaskHelperProvider;

  // Never called directly in this class; get() hands it to DoubleCheck.lazy instead.
  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<AudioFocusHelper> audioFocusHelperProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ConversationAudioMessagePlayer_Factory(Provider<Context> contextProvider,
      Provider<MediaPlayer> audioMediaPlayerProvider,
      Provider<AudioWavesMaskHelper> wavesMaskHelperProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<AudioFocusHelper> audioFocusHelperProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.audioMediaPlayerProvider = audioMediaPlayerProvider;
    this.wavesMaskHelperProvider = wavesMaskHelperProvider;
    this.servicesManagerProvider = servicesManagerProvider;
    this.audioFocusHelperProvider = audioFocusHelperProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ConversationAudioMessagePlayer get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order. The
    // ServicesManager is built only on the player's first Lazy.get() and is then reused by that
    // player. The other providers are asked again on every call, so each player receives whatever
    // those bindings return at that moment.
    return newInstance(contextProvider.get(), audioMediaPlayerProvider.get(), wavesMaskHelperProvider.get(), DoubleCheck.lazy(servicesManagerProvider), audioFocusHelperProvider.get(), coreLogicProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static ConversationAudioMessagePlayer_Factory create(Provider<Context> contextProvider,
      Provider<MediaPlayer> audioMediaPlayerProvider,
      Provider<AudioWavesMaskHelper> wavesMaskHelperProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<AudioFocusHelper> audioFocusHelperProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ConversationAudioMessagePlayer_Factory(contextProvider, audioMediaPlayerProvider, wavesMaskHelperProvider, servicesManagerProvider, audioFocusHelperProvider, coreLogicProvider, scopeProvider, dispatchersProvider);
  }

  // Callers that already hold the dependencies can use this to skip the providers, but they must
  // supply the ServicesManager as a Lazy themselves.
  public static ConversationAudioMessagePlayer newInstance(Context context,
      MediaPlayer audioMediaPlayer, AudioWavesMaskHelper wavesMaskHelper,
      Lazy<ServicesManager> servicesManager, AudioFocusHelper audioFocusHelper,
      CoreLogic coreLogic, CoroutineScope scope, DispatcherProvider dispatchers) {
    return new ConversationAudioMessagePlayer(context, audioMediaPlayer, wavesMaskHelper, servicesManager, audioFocusHelper, coreLogic, scope, dispatchers);
  }
}
