/*
 * Gives a PlayPauseAudioMessageReceiver its audio message player and a coroutine scope. Both
 * providers are kept from construction and read in injectMembers, which sets the player first and
 * then the scope through static setters. Those setters can also be used alone, for example to
 * place test doubles on a receiver.
 */
package com.dorrotra.android.notification.broadcastreceivers;

import com.dorrotra.android.di.ApplicationScope;
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PlayPauseAudioMessageReceiver_MembersInjector implements MembersInjector<PlayPauseAudioMessageReceiver> {
  private final Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores both providers unchanged, so no player or scope is obtained at this point.
   */
  public PlayPauseAudioMessageReceiver_MembersInjector(
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.audioMessagePlayerProvider = audioMessagePlayerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<PlayPauseAudioMessageReceiver> create(
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PlayPauseAudioMessageReceiver_MembersInjector(audioMessagePlayerProvider, coroutineScopeProvider);
  }

  /**
   * The player is set before the scope. If the player provider throws, the scope is never
   * assigned.
   */
  @Override
  public void injectMembers(PlayPauseAudioMessageReceiver instance) {
    injectAudioMessagePlayer(instance, audioMessagePlayerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectAudioMessagePlayer(PlayPauseAudioMessageReceiver instance,
      ConversationAudioMessagePlayer audioMessagePlayer) {
    instance.audioMessagePlayer = audioMessagePlayer;
  }

  /**
   * Assigns the scope as provided, without any check.
   */
  @ApplicationScope
  public static void injectCoroutineScope(PlayPauseAudioMessageReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
