/*
 * Declares the method a component must offer so that Hilt_OngoingCallActivity can fill an
 * OngoingCallActivity's fields.
 */
package com.dorrotra.android.ui.calling.ongoing;

public interface OngoingCallActivity_GeneratedInjector {
  void injectOngoingCallActivity(OngoingCallActivity ongoingCallActivity);
}
