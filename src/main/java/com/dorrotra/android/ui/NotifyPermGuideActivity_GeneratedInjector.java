/*
 * Declares the single method that injects a NotifyPermGuideActivity's dependencies.
 */
package com.dorrotra.android.ui;

public interface NotifyPermGuideActivity_GeneratedInjector {
  void injectNotifyPermGuideActivity(NotifyPermGuideActivity notifyPermGuideActivity);
}
