/*
 * Declares the hook that fills an UpdateReceiver's injected fields.
 */
package com.dorrotra.android.migration;

public interface UpdateReceiver_GeneratedInjector {
  void injectUpdateReceiver(UpdateReceiver updateReceiver);
}
