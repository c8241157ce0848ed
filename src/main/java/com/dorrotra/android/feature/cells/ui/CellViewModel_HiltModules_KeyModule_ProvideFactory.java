/*
 * Supplies the Boolean key-set entry for CellViewModel through a single shared factory. create
 * returns the instance in InstanceHolder, and get delegates to KeyModule.provide, which always
 * returns true.
 */
package com.dorrotra.android.feature.cells.ui;

import dagger.internal.Factory;

public final class CellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * provide returns a primitive true, which autoboxing turns into the cached Boolean.TRUE, so
   * every call returns the same object.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static CellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CellViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, and JVM class
   * initialisation makes that one-time setup thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final CellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
