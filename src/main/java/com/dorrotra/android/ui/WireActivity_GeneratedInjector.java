/*
 * Declares the single method through which a WireActivity receives its injected members.
 */
package com.dorrotra.android.ui;

public interface WireActivity_GeneratedInjector {
  void injectWireActivity(WireActivity wireActivity);
}
