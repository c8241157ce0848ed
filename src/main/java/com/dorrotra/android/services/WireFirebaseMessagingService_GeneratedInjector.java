/*
 * Declares the one call that injects a WireFirebaseMessagingService's dependencies.
 */
package com.dorrotra.android.services;

public interface WireFirebaseMessagingService_GeneratedInjector {
  void injectWireFirebaseMessagingService(WireFirebaseMessagingService wireFirebaseMessagingService);
}
