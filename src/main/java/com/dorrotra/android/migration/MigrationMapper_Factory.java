/*
 * Supplies MigrationMapper objects that need no dependencies. create returns one shared factory,
 * while get and newInstance build a new mapper on each call.
 */
package com.dorrotra.android.migration;

import dagger.internal.Factory;

public final class MigrationMapper_Factory implements Factory<MigrationMapper> {
  @Override
  public MigrationMapper get() {
    return newInstance();
  }

  public static MigrationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MigrationMapper newInstance() {
    return new MigrationMapper();
  }

  /**
   * The holder class delays building the single factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MigrationMapper_Factory INSTANCE = new MigrationMapper_Factory();
  }
}
