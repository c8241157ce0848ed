/*
 * Creates ScreenStateObserver objects from a Context provider. The provider is read on every get
 * call, so each call returns a new observer.
 */
package com.dorrotra.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenStateObserver_Factory implements Factory<ScreenStateObserver> {
  private final Provider<Context> contextProvider;

  public ScreenStateObserver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenStateObserver get() {
    return newInstance(contextProvider.get());
  }

  public static ScreenStateObserver_Factory create(Provider<Context> contextProvider) {
    return new ScreenStateObserver_Factory(contextProvider);
  }

  /**
   * Builds an observer directly from a Context the caller already holds.
   */
  public static ScreenStateObserver newInstance(Context context) {
    return new ScreenStateObserver(context);
  }
}
