/*
 * Base class of OngoingCallActivity that ties field injection to the activity lifecycle. The
 * constructor registers a listener that calls inject once a context is available. inject then asks
 * the activity's component for its OngoingCallActivity_GeneratedInjector to fill the fields.
 */
package com.dorrotra.android.ui.calling.ongoing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorrotra.android.ui.calling.CallActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OngoingCallActivity extends CallActivity {
  private boolean injected = false;

  Hilt_OngoingCallActivity() {
    super();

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
    if (!injected) {
      // The flag is set first so that any later inject call does nothing. The casts assume the
      // activity is a GeneratedComponentManagerHolder whose component implements
      // OngoingCallActivity_GeneratedInjector; otherwise a ClassCastException is thrown.
      injected = true;
      ((OngoingCallActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOngoingCallActivity(UnsafeCasts.<OngoingCallActivity>unsafeCast(this));
    }
  }
}
