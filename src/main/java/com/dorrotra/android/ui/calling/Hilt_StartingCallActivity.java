/*
 * Base for StartingCallActivity that injects the activity once its context becomes available. The
 * constructor registers a context listener. inject casts this activity to its component holder and
 * calls injectStartingCallActivity on the component.
 */
package com.dorrotra.android.ui.calling;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StartingCallActivity extends CallActivity {
  private boolean injected = false;

  Hilt_StartingCallActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The injected flag turns every call after the first into a no-op, whether it comes from the
    // listener or from elsewhere.
    if (!injected) {
      injected = true;
      ((StartingCallActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectStartingCallActivity(UnsafeCasts.<StartingCallActivity>unsafeCast(this));
    }
  }
}
