/*
 * Gives Dagger the Boolean from ChangeEmailViewModel's KeyModule: each get() calls the static
 * provide(), which asks KeyModule.provide() anew, and create() returns a single instance.
 */
package com.dorrotra.android.ui.home.settings.account.email.updateEmail;

import dagger.internal.Factory;

public final class ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeEmailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() first runs, and the JVM then builds it
   * once.
   */
  private static final class InstanceHolder {
    private static final ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
