/*
 * Declares the one method a component calls to fill a PlayPauseAudioMessageReceiver's fields.
 */
package com.dorrotra.android.notification.broadcastreceivers;

public interface PlayPauseAudioMessageReceiver_GeneratedInjector {
  void injectPlayPauseAudioMessageReceiver(
      PlayPauseAudioMessageReceiver playPauseAudioMessageReceiver);
}
