/*
 * Declares the one method a component calls to fill a StopAudioMessageReceiver's fields.
 */
package com.dorrotra.android.notification.broadcastreceivers;

public interface StopAudioMessageReceiver_GeneratedInjector {
  void injectStopAudioMessageReceiver(StopAudioMessageReceiver stopAudioMessageReceiver);
}
