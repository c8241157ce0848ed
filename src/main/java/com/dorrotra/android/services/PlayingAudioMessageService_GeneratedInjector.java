/*
 * Declares the one call that injects a PlayingAudioMessageService's dependencies.
 */
package com.dorrotra.android.services;

public interface PlayingAudioMessageService_GeneratedInjector {
  void injectPlayingAudioMessageService(PlayingAudioMessageService playingAudioMessageService);
}
