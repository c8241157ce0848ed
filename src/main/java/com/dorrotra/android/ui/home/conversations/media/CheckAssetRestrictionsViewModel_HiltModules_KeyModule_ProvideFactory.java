/*
 * Presents CheckAssetRestrictionsViewModel_HiltModules.KeyModule.provide(), which returns true, as
 * a Boolean Factory, so get() always yields true.
 */
package com.dorrotra.android.ui.home.conversations.media;

import dagger.internal.Factory;

public final class CheckAssetRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckAssetRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckAssetRestrictionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily on the first create() and shared by all callers, since the factory holds no
   * state.
   */
  private static final class InstanceHolder {
    private static final CheckAssetRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckAssetRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
