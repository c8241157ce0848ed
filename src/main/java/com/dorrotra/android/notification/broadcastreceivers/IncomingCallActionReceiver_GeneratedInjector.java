/*
 * Declares the one method a component calls to fill an IncomingCallActionReceiver's fields.
 */
package com.dorrotra.android.notification.broadcastreceivers;

public interface IncomingCallActionReceiver_GeneratedInjector {
  void injectIncomingCallActionReceiver(IncomingCallActionReceiver incomingCallActionReceiver);
}
