package com.dorrotra.android.ui.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StartServiceReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  /**
   * A receiver has no component of its own: it is injected from the application's component on
   * its first broadcast, before the subclass handles it.
   */
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((StartServiceReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectStartServiceReceiver(UnsafeCasts.<StartServiceReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
