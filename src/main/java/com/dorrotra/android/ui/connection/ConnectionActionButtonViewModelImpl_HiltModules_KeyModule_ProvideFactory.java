/*
 * Exposes KeyModule.provide() as a Factory<Boolean> backed by one shared object. create() returns
 * the INSTANCE that InstanceHolder builds when the holder is first loaded. get() boxes the true
 * that provide() returns, and the factory holds no state of its own.
 */
package com.dorrotra.android.ui.connection;

import dagger.internal.Factory;

public final class ConnectionActionButtonViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectionActionButtonViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectionActionButtonViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConnectionActionButtonViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectionActionButtonViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
