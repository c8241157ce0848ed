/*
 * Exposes KeyModule.provide as a stateless Factory<Boolean>, shared as one instance in a lazily
 * initialized holder.
 */
package com.dorrotra.android.model;

import dagger.internal.Factory;

public final class RemoteAssetImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoteAssetImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoteAssetImageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on first use of create, since the JVM initializes InstanceHolder only when it is
     * first accessed. Every create call returns this same object.
     */
    private static final RemoteAssetImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteAssetImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
