/*
 * Creates CurrentScreenManager objects, each wrapping a ScreenStateObserver taken from the stored
 * provider when get runs. Whether managers share one observer depends on the scope of that
 * provider's binding, not on this factory.
 */
package com.dorrotra.android.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentScreenManager_Factory implements Factory<CurrentScreenManager> {
  private final Provider<ScreenStateObserver> screenStateObserverProvider;

  public CurrentScreenManager_Factory(Provider<ScreenStateObserver> screenStateObserverProvider) {
    this.screenStateObserverProvider = screenStateObserverProvider;
  }

  @Override
  public CurrentScreenManager get() {
    return newInstance(screenStateObserverProvider.get());
  }

  public static CurrentScreenManager_Factory create(
      Provider<ScreenStateObserver> screenStateObserverProvider) {
    return new CurrentScreenManager_Factory(screenStateObserverProvider);
  }

  /**
   * Direct construction path for callers that already hold an observer.
   */
  public static CurrentScreenManager newInstance(ScreenStateObserver screenStateObserver) {
    return new CurrentScreenManager(screenStateObserver);
  }
}
