/*
 * Declares the hook through which the component fills the injected fields of a CallActivity.
 */
package com.dorrotra.android.ui.calling;

public interface CallActivity_GeneratedInjector {
  void injectCallActivity(CallActivity activity);
}
