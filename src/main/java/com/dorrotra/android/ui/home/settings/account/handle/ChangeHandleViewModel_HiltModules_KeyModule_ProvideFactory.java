/*
 * Gives Dagger KeyModule's true flag through one shared factory, which create() returns from a
 * holder class rather than making a new one per call.
 */
package com.dorrotra.android.ui.home.settings.account.handle;

import dagger.internal.Factory;

public final class ChangeHandleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeHandleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeHandleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialised.
     */
    private static final ChangeHandleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeHandleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
