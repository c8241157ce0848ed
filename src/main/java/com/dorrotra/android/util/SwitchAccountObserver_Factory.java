/*
 * Supplies new SwitchAccountObserver objects. They need no dependencies, so the factory itself is
 * one shared instance.
 */
package com.dorrotra.android.util;

import dagger.internal.Factory;

public final class SwitchAccountObserver_Factory implements Factory<SwitchAccountObserver> {
  @Override
  public SwitchAccountObserver get() {
    return newInstance();
  }

  public static SwitchAccountObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwitchAccountObserver newInstance() {
    return new SwitchAccountObserver();
  }

  /**
   * The JVM builds INSTANCE only once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final SwitchAccountObserver_Factory INSTANCE = new SwitchAccountObserver_Factory();
  }
}
