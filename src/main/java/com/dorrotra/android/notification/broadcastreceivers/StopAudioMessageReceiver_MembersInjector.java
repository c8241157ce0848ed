/*
 * Supplies a StopAudioMessageReceiver with the same two dependencies as the play-pause injector:
 * an audio message player and a coroutine scope. The providers are stored when the injector is
 * built and queried each time injectMembers runs. Static setters then assign the receiver's fields
 * directly.
 */
package com.dorrotra.android.notification.broadcastreceivers;

import com.dorrotra.android.di.ApplicationScope;
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StopAudioMessageReceiver_MembersInjector implements MembersInjector<StopAudioMessageReceiver> {
  private final Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Keeps the providers without calling them.
   */
  public StopAudioMessageReceiver_MembersInjector(
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.audioMessagePlayerProvider = audioMessagePlayerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<StopAudioMessageReceiver> create(
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new StopAudioMessageReceiver_MembersInjector(audioMessagePlayerProvider, coroutineScopeProvider);
  }

  /**
   * The player is injected before the scope, so a failure while getting the player leaves the
   * scope field untouched.
   */
  @Override
  public void injectMembers(StopAudioMessageReceiver instance) {
    injectAudioMessagePlayer(instance, audioMessagePlayerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectAudioMessagePlayer(StopAudioMessageReceiver instance,
      ConversationAudioMessagePlayer audioMessagePlayer) {
    instance.audioMessagePlayer = audioMessagePlayer;
  }

  /**
   * Stores the scope unchanged, so a null passed in becomes a null field.
   */
  @ApplicationScope
  public static void injectCoroutineScope(StopAudioMessageReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
