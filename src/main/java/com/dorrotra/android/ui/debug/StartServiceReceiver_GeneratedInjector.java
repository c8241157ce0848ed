/*
 * Declares the one method a component implements to inject a StartServiceReceiver.
 */
package com.dorrotra.android.ui.debug;

public interface StartServiceReceiver_GeneratedInjector {
  void injectStartServiceReceiver(StartServiceReceiver startServiceReceiver);
}
