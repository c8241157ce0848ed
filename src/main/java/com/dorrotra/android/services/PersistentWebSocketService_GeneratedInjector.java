/*
 * Declares the one call that injects a PersistentWebSocketService's dependencies.
 */
package com.dorrotra.android.services;

public interface PersistentWebSocketService_GeneratedInjector {
  void injectPersistentWebSocketService(PersistentWebSocketService persistentWebSocketService);
}
