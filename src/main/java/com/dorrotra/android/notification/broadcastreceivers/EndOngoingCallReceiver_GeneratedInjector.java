/*
 * Declares the one method a component calls to fill an EndOngoingCallReceiver's fields.
 */
package com.dorrotra.android.notification.broadcastreceivers;

public interface EndOngoingCallReceiver_GeneratedInjector {
  void injectEndOngoingCallReceiver(EndOngoingCallReceiver endOngoingCallReceiver);
}
