/*
 * Hilt_AppLockActivity.inject() casts its component to this type and calls it once.
 */
package com.dorrotra.android.ui;

public interface AppLockActivity_GeneratedInjector {
  void injectAppLockActivity(AppLockActivity appLockActivity);
}
