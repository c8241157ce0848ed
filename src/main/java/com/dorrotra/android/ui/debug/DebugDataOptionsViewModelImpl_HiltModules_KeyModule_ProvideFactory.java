/*
 * Wraps KeyModule.provide() in a Factory<Boolean>. create() always returns the one INSTANCE that
 * InstanceHolder makes on its first load, and get() boxes the constant true. The holder class
 * delays construction until create() is first called.
 */
package com.dorrotra.android.ui.debug;

import dagger.internal.Factory;

public final class DebugDataOptionsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DebugDataOptionsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DebugDataOptionsViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DebugDataOptionsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugDataOptionsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
