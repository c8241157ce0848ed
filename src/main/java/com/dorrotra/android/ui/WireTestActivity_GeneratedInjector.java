/*
 * Declares the single method through which a WireTestActivity receives its injected members.
 */
package com.dorrotra.android.ui;

public interface WireTestActivity_GeneratedInjector {
  void injectWireTestActivity(WireTestActivity wireTestActivity);
}
