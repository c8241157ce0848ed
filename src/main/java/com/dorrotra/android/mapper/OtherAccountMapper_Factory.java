/*
 * Supplies OtherAccountMapper objects through a dependency-free factory. One shared factory
 * instance is held lazily in InstanceHolder, and each get builds a new mapper through newInstance.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

public final class OtherAccountMapper_Factory implements Factory<OtherAccountMapper> {
  @Override
  public OtherAccountMapper get() {
    return newInstance();
  }

  public static OtherAccountMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtherAccountMapper newInstance() {
    return new OtherAccountMapper();
  }

  /**
   * The factory has no state, so one instance is enough. The holder class delays creating it until
   * create first runs.
   */
  private static final class InstanceHolder {
    private static final OtherAccountMapper_Factory INSTANCE = new OtherAccountMapper_Factory();
  }
}
