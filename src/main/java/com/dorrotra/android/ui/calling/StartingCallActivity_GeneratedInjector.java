/*
 * Hilt_StartingCallActivity calls this method on the component once the activity's context is
 * available.
 */
package com.dorrotra.android.ui.calling;

public interface StartingCallActivity_GeneratedInjector {
  void injectStartingCallActivity(StartingCallActivity activity);
}
