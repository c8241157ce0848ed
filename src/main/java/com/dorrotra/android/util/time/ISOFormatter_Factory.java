/*
 * Hands out ISOFormatter objects through a factory that needs no dependencies. One shared factory
 * instance is created lazily, and every get() builds a new formatter.
 */
package com.dorrotra.android.util.time;

import dagger.internal.Factory;

public final class ISOFormatter_Factory implements Factory<ISOFormatter> {
  @Override
  public ISOFormatter get() {
    return newInstance();
  }

  public static ISOFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISOFormatter newInstance() {
    return new ISOFormatter();
  }

  /**
   * The JVM initialises INSTANCE on the first call to create(), and class loading makes that step
   * thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final ISOFormatter_Factory INSTANCE = new ISOFormatter_Factory();
  }
}
