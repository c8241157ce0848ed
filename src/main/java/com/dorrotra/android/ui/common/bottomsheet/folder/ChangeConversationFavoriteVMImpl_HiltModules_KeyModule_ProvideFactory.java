/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns a single shared
 * instance held in a nested holder class, which the JVM initializes on first access. get forwards
 * to the static provide, so it returns true on every call.
 */
package com.dorrotra.android.ui.common.bottomsheet.folder;

import dagger.internal.Factory;

public final class ChangeConversationFavoriteVMImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeConversationFavoriteVMImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeConversationFavoriteVMImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChangeConversationFavoriteVMImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeConversationFavoriteVMImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
