/*
 * Hands Dagger KeyModule's true flag through a single factory object, which create() returns from
 * a holder class instead of allocating each time.
 */
package com.dorrotra.android.ui.home.settings.account.displayname;

import dagger.internal.Factory;

public final class ChangeDisplayNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide() into a Boolean.
    return provide();
  }

  public static ChangeDisplayNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeDisplayNameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChangeDisplayNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeDisplayNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
