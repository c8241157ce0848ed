/*
 * Hilt_CallService calls injectCallService on the service's component to set CallService's fields.
 */
package com.dorrotra.android.services;

public interface CallService_GeneratedInjector {
  void injectCallService(CallService callService);
}
